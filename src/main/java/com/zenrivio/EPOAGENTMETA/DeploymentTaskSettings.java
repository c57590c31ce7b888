/*
 * Moves deployment task settings between a sectioned key/value TaskSettings store and a flat
 * string of deploy items, and writes web form submissions back into that store. The constructor
 * reads the stored installs and uninstalls into szDeployItems and appends every Install-type
 * repository package to the caller's list. saveSettings first calls getIDsFromRequest, which fills
 * szDeployItemsArray and dwDeployItemCount from a comma-separated ID list. It then reads per-item
 * form fields keyed by each ID and rewrites the Install and Uninstall sections with renumbered
 * keys and counts. The count and ID array are shared state that must be set by getIDsFromRequest
 * before saveSettings iterates over them.
 */
package com.zenrivio.EPOAGENTMETA;

import com.zenrivio.epo.repositorymgmt.model.PackageVO;
import com.zenrivio.epo.repositorymgmt.services.PackageObjectService;
import com.zenrivio.epo.task.model.TaskSettings;

import java.util.LinkedList;
import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.Logger;

public class DeploymentTaskSettings implements DeploymentTaskConstants
{
    /*   Instance Variables  */
    String m_sectionDeployment        = "DeploymentOptions";
    /**
     * Section names for TaskSettings; each product also gets its own subsection named
     * "Install\<productID>" or "Uninstall\<productID>".
     */
    String m_sectionSchedulerExtraData  = "SchedulerExtraData";
    String m_sectionInstall    =    "Install";
    String m_sectionUninstall  =   "Uninstall";

    /**
     * Prefixes for the numbered product keys, which are numbered from 1, as in Install_1 and
     * Install_2.
     */
    String m_installKey =  "Install_";
    String m_uninstallKey = "Uninstall_";

    /*  These are the record and group separators we use in the variable-length strings to parse
        the individual records. */

    String m_itemSep = "[##DefinedClmnSep:##]";
    /**
     * m_itemSep separates the fields within one item, and m_lineSep follows each item in
     * szDeployItems.
     */
    String m_lineSep      = "[##DefinedLnSep,##]";
    /**
     * Set to installs plus uninstalls by readDeployItems, then to the token count by
     * getIDsFromRequest, and finally to the number of items actually saved.
     */
    int dwDeployItemCount;    
    /**
     * Starts empty so that readDeployItems can append to it.
     */
    String szDeployItems = "";
    String szLangItems; 
    /**
     * Stays null until getIDsFromRequest receives a non-empty ID list.
     */
    String[] szDeployItemsArray;
    boolean bRunAtEnforcementEnabled;
    boolean bUpdateAfterDeployment;
    
    /**
     * Appends to pkgs without clearing it. A non-numeric NumInstalls or NumUninstalls value makes
     * Integer.parseInt throw out of the constructor, but errors from the package lookup are only
     * logged.
     */
    public DeploymentTaskSettings(TaskSettings settings, LinkedList<DeploymentPackage> pkgs){
         
        readDeployItems(settings);        

        try {
            for(PackageVO pkg: PackageObjectService.getPackages(false, false)){
                if("Install".equals(pkg.getPackageType())){
                    // The literal "Install" is passed as the package status, and the constructor
                    // lowercases the language and strips spaces from the platform.
                    DeploymentPackage pp = new DeploymentPackage(pkg.getProductID(), pkg.getProductName(), pkg.getProductDetectionProductVersion(), pkg.getHotFixVersion(), "Install", pkg.getPackageLangID(), pkg.getProductDetectionPlatformID(), pkg.getPackageBranch());  
                    
                    pkgs.add(pp);
                }
            }
        } catch (Exception e) {
            // The exception ends the loop, but any packages already appended stay in pkgs.
            Logger.getLogger(this.getClass()).debug(e.getLocalizedMessage());
        }
    }
    
    private void readDeployItems(TaskSettings settings)
    {
        /* read the deployment items from the task settings into the separator-joined string */
        bRunAtEnforcementEnabled = ("1".equals(settings.getSetting(m_sectionSchedulerExtraData, "RunAtEnforcementEnabled")));
        bUpdateAfterDeployment = ("1".equals(settings.getSetting(m_sectionDeployment, "UpdateAfterDeployment")));
     
        int dwNumInstalls, dwNumUninstalls;
        String szSoftwareToDeploy;

        dwNumInstalls = Integer.parseInt(settings.getSetting(m_sectionInstall, "NumInstalls"));
        dwNumUninstalls = Integer.parseInt(settings.getSetting(m_sectionUninstall, "NumUninstalls"));
        
        // For example, NumInstalls 2 and NumUninstalls 1 give 3 items.
        dwDeployItemCount = dwNumInstalls + dwNumUninstalls;

        if (dwDeployItemCount > 0)
        { 
            for (int i = 0; i < dwNumInstalls; ++i)
            {
                String key = m_installKey + String.valueOf(i + 1);
                String szProductID = settings.getSetting(m_sectionInstall, key);
                
                // Langauge of the package. 
                String szSection ="Install\\" + szProductID;
                String szLanguage = settings.getSetting(szSection, "Language");

                // build version of the package
                String szBuildVersion = settings.getSetting(szSection, "BuildVersion");
                // A missing build version becomes an empty string and a missing branch defaults to
                // "Current"; language and command line are concatenated as returned, so a null
                // shows up as the text "null".
                if(szBuildVersion == null)
                    szBuildVersion = "";
                
                String szBranch = settings.getSetting(szSection, "PackagePathType");
                if(szBranch == null)
                    szBranch = "Current";
                                                          
                String szCmdLine = settings.getSetting(szSection, "InstallCommandLine");
                // For example, product P1 with build 5, language en, branch Current and command
                // line /q yields "P1:5", then itemSep, "Install", itemSep, "en", itemSep,
                // "Current", itemSep, "/q", then lineSep.
                szSoftwareToDeploy = szProductID + ":" + (szBuildVersion + m_itemSep + "Install" + m_itemSep + szLanguage + m_itemSep + szBranch + m_itemSep + szCmdLine + m_lineSep);                  
                szDeployItems += szSoftwareToDeploy;
            }

            for (int i = 0; i < dwNumUninstalls; ++i)
            {
                String key = m_uninstallKey + String.valueOf(i + 1);
                String szProductID = settings.getSetting(m_sectionUninstall, key);
                
                // Langauge of the package. 
                String szSection ="Uninstall\\" + szProductID;
                String szLanguage = settings.getSetting(szSection, "Language");

                // build version of the package
                String szBuildVersion = settings.getSetting(szSection, "BuildVersion");
                if(szBuildVersion == null)
                    szBuildVersion = "";
                
                String szBranch = settings.getSetting(szSection, "PackagePathType");
                if(szBranch == null)
                    szBranch = "Current";
                                                          
                // Uninstall sections also use the InstallCommandLine key, which matches what
                // saveSettings writes for them.
                String szCmdLine = settings.getSetting(szSection, "InstallCommandLine");
                 
                // Uninstalls are tagged with the action word "Remove", the same word that
                // saveSettings maps back to the Uninstall section.
                szSoftwareToDeploy = szProductID + ":" + (szBuildVersion + m_itemSep + "Remove" + m_itemSep + szLanguage + m_itemSep + szBranch + m_itemSep + szCmdLine + m_lineSep);                  
                szDeployItems += szSoftwareToDeploy;
            }
             // Cuts the lineSep that follows the last item, so items are separated by lineSep but
             // the string does not end with one.
             szDeployItems = trimLastSeparator(szDeployItems, m_lineSep);
        }
    }
    
    /**
     * When settings is null, only getIDsFromRequest runs. When the request carries no IDs, the
     * checkbox flags are still saved but the item sections and counts are left untouched.
     */
    public void saveSettings(HttpServletRequest request, TaskSettings settings)
    {
        getIDsFromRequest(request);
        // The loop count comes from the request's ID list, not from the values read in the
        // constructor.
        int dwTotalCount = dwDeployItemCount;

        if (settings != null)
        { 
            String formValue; 
            
            formValue = request.getParameter("runAtPolicyEnforcementCheckbox");
            
             // A checked HTML checkbox submits "on", and an unchecked one submits nothing, so an
             // absent parameter saves false. RunAtEnforcementEnabled is written to two sections.
             bRunAtEnforcementEnabled = ("on".equals(formValue));
             saveTaskSetting(m_sectionSchedulerExtraData, "RunAtEnforcementEnabled", bRunAtEnforcementEnabled, settings);
             saveTaskSetting("Settings", "RunAtEnforcementEnabled", bRunAtEnforcementEnabled, settings);
             
             formValue = request.getParameter("updateAfterDeployCheckbox");
             bUpdateAfterDeployment = ("on".equals(formValue));
             saveTaskSetting(m_sectionDeployment, "UpdateAfterDeployment", bUpdateAfterDeployment, settings);

            String section;
            String Action;
            String szLocation;
            String szLanguage;
            String szInstallCmdLine;
            String szBuildVersion;
            String szBranch;
            
            // szDeployItems is cleared here and is not rebuilt by this method.
            szDeployItems = "";
            int dwInstallCount = 0;
            int dwUninstallCount = 0;

            if (dwTotalCount > 0)
            { 
                for (int i = 0; i < dwTotalCount; i++)
                {
                    // Each ID is the suffix of that item's form field names, such as
                    // select_location_<id>.
                    String id = szDeployItemsArray[i];

                    szLocation = request.getParameter("select_location_" + id);
                    // Items whose location is missing, empty or "Invalid" are skipped and do not
                    // count toward the totals.
                    if (szLocation != null && !szLocation.equals("") && !szLocation.equals("Invalid"))
                    {
                        // The location has the form "productID:buildVersion" and is split at the
                        // first colon, so "P1:5.0" gives "P1" and "5.0". A value with no colon
                        // makes substring throw.
                        String szID = szLocation.substring(0, szLocation.indexOf(":"));
                        szBuildVersion = szLocation.substring(szLocation.indexOf(":") + 1, szLocation.length());
                        
                        Logger.getLogger(this.getClass()).debug(szID);
                        
                        Action = request.getParameter("select_action_" + id);
                        Logger.getLogger(this.getClass()).debug(Action);
                        
                        szLanguage = request.getParameter("select_language_" + id);
                        Logger.getLogger(this.getClass()).debug(szLanguage);
                        
                        szBranch = request.getParameter("select_branch_" + id);
                        Logger.getLogger(this.getClass()).debug(szBranch);
                        
                        szInstallCmdLine = request.getParameter("cmd_line_" + id);
                        Logger.getLogger(this.getClass()).debug(szInstallCmdLine);

                         // Only exact "Install" or "Remove" actions are saved; any other value
                         // skips the item, and a missing action parameter throws a
                         // NullPointerException.
                         if ( 0 == Action.compareTo("Install"))
                        { 
                            // The counters are incremented before use, so keys start at Install_1
                            // and Uninstall_1, which is the numbering readDeployItems expects.
                            dwInstallCount++;
                            settings.addSetting(m_sectionInstall, m_installKey + dwInstallCount, szID);
                              
                            section = "Install\\" + szID;
                            settings.addSetting(section, "Language", szLanguage);
                            settings.addSetting(section, "BuildVersion", szBuildVersion);
                            settings.addSetting(section, "PackagePathType", szBranch);
                            settings.addSetting(section, "InstallCommandLine", szInstallCmdLine);
                        }
                        else if ( 0 == Action.compareTo("Remove"))
                        {  
                            dwUninstallCount++;
                            settings.addSetting(m_sectionUninstall, m_uninstallKey + dwUninstallCount, szID);
                              
                            section = "Uninstall\\" + szID;
                            settings.addSetting(section, "Language", szLanguage);
                            settings.addSetting(section, "BuildVersion", szBuildVersion);
                            settings.addSetting(section, "PackagePathType", szBranch);
                            settings.addSetting(section, "InstallCommandLine", szInstallCmdLine);
                        } 
                    }
                } 
                 
                // The counts are written after the loop, so they include only the saved items.
                settings.addSetting(m_sectionInstall, "NumInstalls", Integer.toString(dwInstallCount));
                settings.addSetting(m_sectionUninstall, "NumUninstalls", Integer.toString(dwUninstallCount));
                
                dwTotalCount =  dwInstallCount + dwUninstallCount; 
                // For example, 3 IDs where one location is "Invalid" leave a count of 2.
                dwDeployItemCount = dwTotalCount;
            }
        }  
    }
    /**
     * Resets the count to 0 first. On a missing or empty list it returns early and leaves
     * szDeployItemsArray holding its previous value. StringTokenizer skips empty tokens, so "a,,b"
     * yields 2 IDs.
     */
    public void getIDsFromRequest(HttpServletRequest request ){
        
        String IDList;
        IDList = request.getParameter("hiddenID_LocationItemIDList");
        dwDeployItemCount = 0;
        if (IDList == null || IDList.equals(""))
            return;
            
        StringTokenizer st = new StringTokenizer(IDList, ",");
        dwDeployItemCount = st.countTokens();
        
        szDeployItemsArray = new String[dwDeployItemCount];
         
        
        for (int i = 0; st.hasMoreTokens() && i < dwDeployItemCount; ++i){
            String id = st.nextToken();
            szDeployItemsArray[i] = id;
        }
    }
    /**
     * Stores the boolean as "1" or "0", the format that readDeployItems checks for.
     */
    private void saveTaskSetting(String sec, String key, boolean value, TaskSettings settings)
    {
        String szVal = "";
        if (value == true)
            szVal = "1";
        else
            szVal = "0";
        settings.addSetting(sec, key, szVal);
    }
    /**
     * Removes szSeparator.length() characters from the end whenever the separator appears anywhere
     * in the value, so it relies on the value ending with the separator. For example, "A" +
     * lineSep + "B" + lineSep becomes "A" + lineSep + "B".
     */
    private String trimLastSeparator(String szValue, String szSeparator)
    {
        if (szValue.length() == 0)
            return szValue;

        if (!szValue.contains(szSeparator))
            return szValue;

        return (szValue.substring(0, szValue.length() - szSeparator.length()));
    }
    
    public String getszDeployItems()
    {
        return szDeployItems;
    }

    public void setszDeployItems(String szDeployItems)
    {
        this.szDeployItems = szDeployItems;
    }

    public boolean getbRunAtEnforcementEnabled()
    {
        return bRunAtEnforcementEnabled;
    }
    
    public void setbRunAtEnforcementEnabled(boolean bRunAtEnforcementEnabled)
    {
        this.bRunAtEnforcementEnabled = bRunAtEnforcementEnabled;        
    }
    
    public boolean getbUpdateAfterDeployment()
    {
        return bUpdateAfterDeployment;
    }
    
    public void setbUpdateAfterDeployment(boolean bUpdateAfterDeployment)
    {
        this.bUpdateAfterDeployment = bUpdateAfterDeployment;
    }    
    
    
    public int getdwDeployItemCount()
    {
        return dwDeployItemCount;
    }

    public void setdwDeployItemCount(int dwDeployItemCount)
    {
        this.dwDeployItemCount = dwDeployItemCount;
    }
    
    public String getszLangItems()
    {
        return szLangItems;
    }
    
    public void setszLangItems(String szLangItems)
    {
        this.szLangItems = szLangItems;
    }
        
    /**
     * Returns the field's own array, so changes made by the caller affect this object.
     */
    public String[] getszDeployItemsArray()
    {
        return szDeployItemsArray;
    }
    
    public void setszDeployItemsArray(String[] szDeployItemsArray)
    {
        this.szDeployItemsArray = szDeployItemsArray;
    }    
 
    
    /**
     * This is a non-static inner class, so each instance needs an enclosing DeploymentTaskSettings
     * object. It has no setter for the command line, so getCommandLine returns the empty string.
     */
    public class DeploymentPackage
    {
        private String m_szID;
        private String m_szName;
        private String m_szVersion;
        private String m_szBuildNumber;
        private String m_szStatus;
        private String m_szLanguage;
        private String m_szPlatformSupported;
        private String m_szCommandLine = "";
        private String m_szPackageBranch;
        
        public DeploymentPackage(String szID, String szName, String szVersion, String szBuildNumber, String szStatus, String szLanguage, String szPlatformSupported, String szPackageBranch)
        {
         
            m_szID = szID;
            m_szName = szName;
            m_szVersion = szVersion;
            m_szBuildNumber = szBuildNumber;
            m_szStatus = szStatus;
            // A null language or platform throws a NullPointerException here. replaceAll removes
            // every space, so "a b c" becomes "abc".
            m_szLanguage =  szLanguage.toLowerCase();
            m_szPlatformSupported =  szPlatformSupported.replaceAll(" ", "");
            m_szPackageBranch = szPackageBranch;
        }
    
        public String getID()
        {
            return m_szID;
        }
    
        public String getName()
        {
            return m_szName;
        }
    
        public String getVersion()
        {
            return m_szVersion;
        }
    
        public String getBuildNumber()
        {
            return m_szBuildNumber;
        }
    
        public String getStatus()
        {
            return m_szStatus;
        }
        
        public String getLanguage()
        {
            return m_szLanguage;
        }
    
        public String getPlatformSupported()
        {
            return m_szPlatformSupported;
        }    
    
        public String getCommandLine()
        {
              return m_szCommandLine; 
        }
        
        public String getPackageBranch()
        {
            return m_szPackageBranch; 
        }
    } //end DeploymentPackage    
 
}
