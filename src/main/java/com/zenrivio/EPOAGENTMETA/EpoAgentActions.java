/*
 * Serves servlet actions for a role-configuration page and for four client-task editors: wakeup,
 * deployment, mirror and update. Each prepare method reads per-user task state kept as OrionUser
 * attributes and copies it into request attributes before forwarding to a JSP. The matching Update
 * method writes the posted form values back into the same TaskSettings object. Across a pair,
 * state is carried by user attributes, the "repositoryVO" session attribute and two fields holding
 * a package ID-to-name lookup. Lists travel as comma- or pipe-joined strings, and doesExist tests
 * whether a string holds a given item.
 */
package com.zenrivio.EPOAGENTMETA;

import com.zenrivio.epo.core.dao.EPOManagedProductDBDao;
import com.zenrivio.epo.core.model.EPOManagedProduct;
import com.zenrivio.epo.core.util.EPOLocale;
import com.zenrivio.epo.policy.dao.PolicyTypeDBDao;
import com.zenrivio.epo.repositorymgmt.model.ExclusionListVO;
import com.zenrivio.epo.repositorymgmt.model.PackageVO;
import com.zenrivio.epo.repositorymgmt.model.RepositoryVO;
import com.zenrivio.epo.repositorymgmt.services.PackageObjectService;
import com.zenrivio.epo.task.model.TaskSettings;
import com.zenrivio.orion.core.OrionCore;
import com.zenrivio.orion.core.auth.OrionRole;
import com.zenrivio.orion.core.auth.OrionUser;
import com.zenrivio.orion.core.auth.RoleConfigUtil;
import com.zenrivio.orion.core.db.base.DatabaseUtil;
import com.zenrivio.orion.core.servlet.ActionResponse;
import com.zenrivio.orion.core.servlet.mvc.ValidateException;
import com.zenrivio.orion.core.servlet.util.UserUtil;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.log4j.Logger;

public class EpoAgentActions {
	protected Logger logger = Logger.getLogger(this.getClass());
    /**
     * Pipe-joined product IDs, such as "P1|P2|", written by UpdatePkgIDsNamesMap; entry k lines up
     * with entry k of m_strUpdatePkgNames.
     */
    private String m_strUpdatePkgIDs = "";
    /**
     * Pipe-separated groups of comma-terminated product names, such as "Alpha,Beta,|Gamma,|", one
     * group per ID in m_strUpdatePkgIDs and in the same order.
     */
    private String m_strUpdatePkgNames = "";
    
    public EpoAgentActions() {
    }
    
    /**
     * Fills the role page with one entry per feature of the product named by the "prefix"
     * parameter, each with a display label, plus a flag for each role the user holds. The database
     * connection is opened here and closed in the finally block, even when a lookup throws.
     */
    public ActionResponse PrepareEpoAgentRoleConfig(HttpServletRequest request, HttpServletResponse response) throws Exception {
        Connection conn = null;
        try {
            conn = OrionCore.getDb().getConnection();
            PolicyTypeDBDao pt = new PolicyTypeDBDao(conn);
            EPOManagedProductDBDao mpd = new EPOManagedProductDBDao(conn);

            OrionUser user = UserUtil.getOrionUser(request);
            String prefix = request.getParameter("prefix");
            request.setAttribute("productID", prefix);
            String[] featureIDs = pt.getFeatureIDsByProduct(prefix);
            // A product with no features is treated as its own single feature, so the loops below
            // always have at least one ID.
            if (featureIDs.length == 0) {
                featureIDs = new String[1];
                featureIDs[0] = prefix;
            }
            request.setAttribute("featureIDs", featureIDs);

            EPOManagedProduct mp = mpd.getById(prefix);
            // Base label, for example "Agent 4.0", used for the product itself and as the start of
            // each feature label.
            String mpName = mp.getProductName() + " " + mp.getProductVersion();

            for (String featureID : featureIDs) {
                String fName = null;
                if (featureID.equalsIgnoreCase(prefix)) {
                    fName = mpName;
                }
                else {
                    // A feature label is the base label, a colon, then the feature's display name
                    // looked up for the user's locale, for example "Agent 4.0:Logging".
                    fName = mpName + ":" + 
                        pt.getDisplayKeyName(prefix, featureID, 
                                             EPOLocale.getLocaleIDIntForLocale(user.getLocale()));
                }
                // The JSP reads each label under the key "<prefix>.<featureID>".
                request.setAttribute(prefix + "." + featureID, fName);
            }

            List currentRoleList = RoleConfigUtil.getCurrentRoleList(request);
            if (currentRoleList.size() != 0) {
                for (Iterator roleIter = currentRoleList.iterator(); roleIter.hasNext(); ) {
                    OrionRole orionRole = (OrionRole) roleIter.next();
                    // Each current role marks its role URI subject as "true" for the JSP.
                    request.setAttribute(orionRole.getRoleURI().getSubject(), "true");
                }
            }
            else {
                // With no current roles, every feature is marked ".noaccess" instead.
                for (String featureID : featureIDs) {
                    request.setAttribute(prefix + "." + featureID + ".noaccess", "true");
                }
            }
        }
        finally {
            DatabaseUtil.close(conn);
        }

        return ActionResponse.forward("EPOAGENTMETA", "/WEB-INF/jsp/configEpoAgentRole.jsp");
    }

    /**
     * Accepts every request; it never throws ValidateException.
     */
    public void validate(HttpServletRequest request) throws ValidateException {
    }
    /**
     * Exposes the wakeup task options; "radioState" and "readOnly" are both true when the settings
     * are inherited or the task is read-only.
     */
    public ActionResponse prepareDisplayWakeupSettings(HttpServletRequest request, HttpServletResponse response) throws Exception{
        TaskSettings currentSettings = (TaskSettings)UserUtil.getOrionUser(request).getAttribute("epoTaskSettings");

        if ("true".equals(UserUtil.getOrionUser(request).getAttribute("epoInheritTaskSettings")) ||
            "true".equals(UserUtil.getOrionUser(request).getAttribute("epoReadOnlyTask"))) {
            request.setAttribute("radioState","true");    
            request.setAttribute("readOnly", true);    
        }
        else {
            request.setAttribute("radioState","false");    
            request.setAttribute("readOnly", false);    
        }

        if (currentSettings != null) {
            // A General/bCustomASCISettings value of "0" checks the first option; any other value,
            // including a missing one, checks "collect full properties". With no settings object,
            // neither flag is set.
            if ("0".equals(currentSettings.getSetting("General","bCustomASCISettings"))) {
                request.setAttribute("checkedDoASCI","true");
                request.setAttribute("checkedCollectFullProps","false");
            }
            else {
                request.setAttribute("checkedDoASCI","false");
                request.setAttribute("checkedCollectFullProps","true");
            }
        }
        return ActionResponse.forward("/EPOAGENTMETA", "/tasks/wakeup_task.jsp");
    }

    /**
     * Writes are done only when both the inherit and read-only flags are exactly the string
     * "false"; a missing flag blocks the write. epoValidTaskSettings is set to "true" either way.
     */
    public ActionResponse UpdateWakeupSettings(HttpServletRequest request, HttpServletResponse response) throws Exception {
        OrionUser currentUser = UserUtil.getOrionUser(request);
        if ("false".equals(currentUser.getAttribute("epoInheritTaskSettings")) &&
            "false".equals(currentUser.getAttribute("epoReadOnlyTask"))) {
            TaskSettings currentSettings = (TaskSettings)currentUser.getAttribute("epoTaskSettings");
            if (currentSettings != null) {
                currentSettings.addSetting("General","bCustomASCISettings",request.getParameter("optionWakeUp"));
                // Both keys get the same posted "optionWakeUp" value.
                currentSettings.addSetting("General","ASCIFlags",request.getParameter("optionWakeUp"));
            }
        }
        currentUser.setAttribute("epoValidTaskSettings", "true");
        return ActionResponse.none();
    }

    // Returns true if entry is one of the delimiter-separated tokens of comboString.
    boolean doesExist(String comboString, String entry, String delimiter)
    {
        boolean result = false;
        StringTokenizer token;
        
        if (!comboString.equals("")) {
            token = new StringTokenizer(comboString,delimiter);
            while (token.hasMoreTokens()) {
                if (token.nextToken().equals(entry)) {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Builds parallel comma-joined strings (names, IDs, platforms, languages, branches) with one
     * slot per distinct package. It stores them, with the DeploymentTaskSettings object, both on
     * the user and on the request. UpdateDeploymentSettings later reads that stored object, so
     * this method must run first.
     */
    public ActionResponse prepareDisplayDeploymentSettings(HttpServletRequest request, HttpServletResponse response) throws Exception{
    	logger.debug("MSA: prepareDisplayDeploymentSettings");
        OrionUser currentUser = UserUtil.getOrionUser(request);
        TaskSettings currentSettings = (TaskSettings)currentUser.getAttribute("epoTaskSettings");

        String strSelectedPlatforms;
        Map clientTask = (HashMap)currentUser.getAttribute("epoMapClientTask");
        // An empty epoMapClientTask means no earlier display in this task edit: the platforms come
        // from the user attribute and are copied into the map. On later calls the map's copy is
        // used. prepareDisplayUpdateSettings tests the same map for emptiness.
        if (clientTask.size() == 0) {
            strSelectedPlatforms = (String)currentUser.getAttribute("epoTaskPlatform");
            clientTask.put("szPlatforms",currentUser.getAttribute("epoTaskPlatform"));
        }
        else {
            strSelectedPlatforms = (String)clientTask.get("szPlatforms");
        }
        
        if ("true".equals(UserUtil.getOrionUser(request).getAttribute("epoInheritTaskSettings")) ||
            "true".equals(UserUtil.getOrionUser(request).getAttribute("epoReadOnlyTask"))) {
            request.setAttribute("readOnly", true);
        }
        else {
            request.setAttribute("readOnly", false);
        }

        LinkedList pkgList = new LinkedList();
        // The constructor is handed the empty pkgList, and the loop below reads whatever entries
        // it holds afterward.
        DeploymentTaskSettings dtSettingObject = new DeploymentTaskSettings(currentSettings, pkgList);

        String pkgNames = "";
        String pkgIDs = "";
        String pkgPlatforms = "";
        String pkgLangs = "";
        String pkgBranches = "";

        ListIterator it = pkgList.listIterator();
        while (it.hasNext())
        {
            DeploymentTaskSettings.DeploymentPackage CurrentPkg = (DeploymentTaskSettings.DeploymentPackage)it.next();
             // The key is ID, colon, then version and build joined directly. For ID "X", version
             // "1.0" and build "5" it is "X:1.05". A second entry with the same key adds no new
             // slot.
             if (!doesExist(pkgIDs,CurrentPkg.getID() + ":" + CurrentPkg.getVersion()+CurrentPkg.getBuildNumber(),","))
             {
                // The build number is appended after a dot only when it is non-empty: "Pkg 1.0.5"
                // versus "Pkg 1.0".
                if (!CurrentPkg.getBuildNumber().equals(""))
              {
                  pkgNames += CurrentPkg.getName() + " " + CurrentPkg.getVersion()+"."+CurrentPkg.getBuildNumber() + ",";
              }
                else
                 pkgNames += CurrentPkg.getName() + " " + CurrentPkg.getVersion() + ",";
                  
                pkgIDs += CurrentPkg.getID() + ":" + CurrentPkg.getVersion()+CurrentPkg.getBuildNumber() + ",";
                pkgPlatforms += CurrentPkg.getPlatformSupported() + ",";
                
                // Gathers the languages of every entry sharing this ID+version+build, without
                // repeats and pipe-terminated. Two entries in EN and DE give the slot "EN|DE|", so
                // each position in pkgLangs lines up with the same position in pkgIDs.
                ListIterator itLang = pkgList.listIterator();
                String strLang = "";
                while (itLang.hasNext())
                {
                    DeploymentTaskSettings.DeploymentPackage langPkg = (DeploymentTaskSettings.DeploymentPackage)itLang.next();
                    if ((CurrentPkg.getID()+CurrentPkg.getVersion()+CurrentPkg.getBuildNumber()).equals(langPkg.getID()+langPkg.getVersion()+langPkg.getBuildNumber()))
                    {
                        if (!doesExist(strLang,langPkg.getLanguage(),"|"))
                        strLang += langPkg.getLanguage()+"|";
                    }
                }
                pkgLangs += strLang + ",";
                
                // Same scan again for package branches, giving the branch slot for pkgBranches.
                itLang = pkgList.listIterator();
                String strBranches = "";
                while (itLang.hasNext())
                {
                    DeploymentTaskSettings.DeploymentPackage langPkg = (DeploymentTaskSettings.DeploymentPackage)itLang.next();
                    if ((CurrentPkg.getID()+CurrentPkg.getVersion()+CurrentPkg.getBuildNumber()).equals(langPkg.getID()+langPkg.getVersion()+langPkg.getBuildNumber()))
                    {
                        if (!doesExist(strBranches,langPkg.getPackageBranch(),"|"))
                        strBranches += langPkg.getPackageBranch()+"|";
                    }
                }
                pkgBranches += strBranches + ",";
             }
        }

        logger.debug("in prepareDisplayDeploymentSettings: SelectedPlatforms=" + strSelectedPlatforms);
        currentUser.setAttribute("epoTaskPlatform",strSelectedPlatforms);
        request.setAttribute("epoTaskPlatform",strSelectedPlatforms);
        currentUser.setAttribute("pkgNames",pkgNames);
        request.setAttribute("pkgNames",pkgNames);
        currentUser.setAttribute("pkgIDs",pkgIDs);
        request.setAttribute("pkgIDs",pkgIDs);
        currentUser.setAttribute("pkgPlatforms",pkgPlatforms);
        request.setAttribute("pkgPlatforms",pkgPlatforms);
        currentUser.setAttribute("pkgLangs",pkgLangs);
        request.setAttribute("pkgLangs",pkgLangs);
        currentUser.setAttribute("pkgBranches",pkgBranches);
        request.setAttribute("pkgBranches",pkgBranches);
        // The separators are taken from the settings object so the JSP can split lists the same
        // way that object builds them.
        currentUser.setAttribute("lineSep",dtSettingObject.m_lineSep);
        request.setAttribute("lineSep",dtSettingObject.m_lineSep);
        currentUser.setAttribute("itemSep",dtSettingObject.m_itemSep);
        request.setAttribute("itemSep",dtSettingObject.m_itemSep);
        currentUser.setAttribute("DeploymentTaskSettings",dtSettingObject);
        request.setAttribute("DeploymentTaskSettings",dtSettingObject);
        
        return ActionResponse.forward("/EPOAGENTMETA", "/tasks/deployment_task.jsp");
    }

    /**
     * Writing goes through the DeploymentTaskSettings object that prepareDisplayDeploymentSettings
     * stored on the user, applied to the current TaskSettings. It happens only when both inherit
     * and read-only flags are "false".
     */
    public ActionResponse UpdateDeploymentSettings(HttpServletRequest request, HttpServletResponse response) throws Exception {
    	logger.debug("MSA: UpdateDeploymentSettings");
        OrionUser currentUser = UserUtil.getOrionUser(request);
        if ("false".equals(currentUser.getAttribute("epoInheritTaskSettings")) &&
            "false".equals(currentUser.getAttribute("epoReadOnlyTask"))) {
            TaskSettings currentSettings = (TaskSettings)currentUser.getAttribute("epoTaskSettings");

            DeploymentTaskSettings dtSettingObject = (DeploymentTaskSettings)currentUser.getAttribute("DeploymentTaskSettings");
            dtSettingObject.saveSettings(request,currentSettings);
            
            String selectedId = request.getParameter("hiddenID_SelectedPlatforms");
            Map clientTask = (HashMap)currentUser.getAttribute("epoMapClientTask");
            // The chosen platforms go to both the user attribute and the client-task map, so the
            // next display, which reads the map once it is non-empty, shows them.
            currentUser.setAttribute("epoTaskPlatform",selectedId);
            clientTask.put("szPlatforms",currentUser.getAttribute("epoTaskPlatform"));
            logger.debug("in UpdateDeploymentSettings:  strSeletedPlatforms=" + selectedId);
        }
        return ActionResponse.none();
    }

    /**
     * Shows the mirror destination path from MirrorOptions/szPath, editable only when the task is
     * neither inherited nor read-only.
     */
    public ActionResponse prepareDisplayMirrorSettings(HttpServletRequest request, HttpServletResponse response) throws Exception{
        TaskSettings currentSettings = (TaskSettings)UserUtil.getOrionUser(request).getAttribute("epoTaskSettings");
        
        if ("true".equals(UserUtil.getOrionUser(request).getAttribute("epoInheritTaskSettings")) ||
            "true".equals(UserUtil.getOrionUser(request).getAttribute("epoReadOnlyTask"))) {
            request.setAttribute("readOnly", true);
        }
        else {
            request.setAttribute("readOnly", false);
        }


        request.setAttribute("mirrorDestPath",currentSettings.getSetting("MirrorOptions","szPath"));
        return ActionResponse.forward("/EPOAGENTMETA", "/tasks/mirror_task.jsp");
    }

    /**
     * Saves the posted mirror path when writes are allowed; epoValidTaskSettings is set to "true"
     * either way.
     */
    public ActionResponse UpdateMirrorSettings(HttpServletRequest request, HttpServletResponse response) throws Exception {
        OrionUser currentUser = UserUtil.getOrionUser(request);
        if ("false".equals(currentUser.getAttribute("epoInheritTaskSettings")) &&
            "false".equals(currentUser.getAttribute("epoReadOnlyTask"))) {
            TaskSettings currentSettings = (TaskSettings)currentUser.getAttribute("epoTaskSettings");
            if (currentSettings != null) {
                currentSettings.addSetting("MirrorOptions","szPath",request.getParameter("mirrorDestPath"));
            }
        }
        currentUser.setAttribute("epoValidTaskSettings", "true");
        return ActionResponse.none();
    }

    /**
     * Groups the packages by product ID in order of first appearance, gathering each product's
     * distinct names. Example: packages (P1,"A"), (P2,"C"), (P1,"B") give IDs "P1|P2|" and names
     * "A,B,|C,|". Each ID triggers a full inner pass, so the cost grows with the square of the
     * array length.
     */
    private void UpdatePkgIDsNamesMap(PackageVO[] packages)
    {
        String PkgIDs = "";
        String PkgNames = "";
        
        for (int ii=0;ii<packages.length;ii++)
        {
            PackageVO pTemp = packages[ii];
            if (!doesExist(PkgIDs,pTemp.getProductID(),"|"))
            {
                PkgIDs += pTemp.getProductID()+"|";
                String strTemp = "";
                for (int jj=0;jj<packages.length;jj++)
                {
                    PackageVO pTemp2 = packages[jj];
                    if (pTemp.getProductID().equals(pTemp2.getProductID()))
                    {
                        if (!doesExist(strTemp,pTemp2.getProductName(),","))
                          strTemp += pTemp2.getProductName()+",";
                    }
                }
                PkgNames += strTemp + "|";
            }
        }
        m_strUpdatePkgIDs = PkgIDs;
        m_strUpdatePkgNames = PkgNames;
    }
    
    /**
     * Walks the ID and name lists in step until the ID matches. It drops the group's trailing
     * comma and widens commas, so "A,B," becomes "A, B". It returns an empty string when the maps
     * are empty or the ID is absent.
     */
    private String getUpdatePkgNamesByID(String strID)
    {
        String strName = "";
        
        if (!(m_strUpdatePkgIDs.equals("") || m_strUpdatePkgNames.equals("")))
        {
            StringTokenizer tokenIDs = new StringTokenizer(m_strUpdatePkgIDs,"|");
            StringTokenizer tokenNames = new StringTokenizer(m_strUpdatePkgNames,"|");
            while (tokenIDs.hasMoreTokens() && tokenNames.hasMoreTokens())
            {
                String id = tokenIDs.nextToken();
                String name = tokenNames.nextToken();
                if (id.equals(strID))
                {
                    strName = name.substring(0,name.length()-1).replaceAll(",",", ");
                    break;
                }
            }
        }
        return strName;
    }
    
    /**
     * Loads the repository catalog without "Install" packages and works out which products are
     * excluded. It then builds three checkbox lists: signature/engine, product and other packages.
     * Along with the update options, these go on the request, and the repository object goes into
     * the session for UpdateUpdateSettings.
     */
    public ActionResponse prepareDisplayUpdateSettings(HttpServletRequest request, HttpServletResponse response) throws Exception{
        PackageVO[] siteCatalog = null;
        final String szUpdateOptions = "UpdateOptions";
        final String szSelectedUpdates = "SelectedUpdates";
        boolean bFirstPolicy = false;

        OrionUser currentUser = UserUtil.getOrionUser(request);
        Map clientTask = (HashMap)currentUser.getAttribute("epoMapClientTask");
        // An empty client-task map marks the first display. The "FirstTime" entry makes the map
        // non-empty, so later displays read exclusions from the session instead of from saved
        // settings.
        if (clientTask.size() == 0) {
            bFirstPolicy = true;
            clientTask.put("FirstTime","true");
        }
        TaskSettings currentSettings = (TaskSettings)currentUser.getAttribute("epoTaskSettings");
        HttpSession usersession = request.getSession();

        try
        {

            siteCatalog = PackageObjectService.getPackages(false,false);
            int nCount = 0;
            // Two passes: the first counts the non-Install packages to size the array exactly, and
            // the second copies them in order.
            for (int ii=0;ii<siteCatalog.length;ii++)
            {
                if (!siteCatalog[ii].getPackageType().equalsIgnoreCase("Install"))
                    nCount++;
            }
            PackageVO[] filteredSiteCatalog = new PackageVO[nCount];
            int nCount2 = 0;
            for (int ii=0;ii<siteCatalog.length;ii++)
            {
                if (!siteCatalog[ii].getPackageType().equalsIgnoreCase("Install"))
                {
                    filteredSiteCatalog[nCount2] = siteCatalog[ii];
                    nCount2++;
                }
            }
            siteCatalog = filteredSiteCatalog;
            // Must run before the lists below, because getUpdatePkgNamesByID reads the fields it
            // fills.
            UpdatePkgIDsNamesMap(siteCatalog);

            RepositoryVO repositoryVO = (RepositoryVO)usersession.getAttribute("repositoryVO");
            if (repositoryVO==null)
               repositoryVO = new RepositoryVO();

            ArrayList exclusionList = new ArrayList(0);
            if (bFirstPolicy)
            {
               if ("0".equals(currentSettings.getSetting(szSelectedUpdates,"UpdateAll")))
               {
                  request.setAttribute("includeAllSoftware",false);
                  request.setAttribute("notIncludeAllSoftware",true);
               }
               else
               {
                  request.setAttribute("includeAllSoftware",true);
                  request.setAttribute("notIncludeAllSoftware",false);
               }

               // Saved settings list the included products as Update_1 to Update_N, and every
               // catalog product not among them is excluded. Example: NumOfUpdates "2", Update_1
               // "P1", Update_2 "P3", catalog P1,P2,P3 gives the exclusion list [P2]. A missing or
               // non-numeric count throws NumberFormatException, which the catch below logs and
               // rethrows.
               int nUpd = Integer.parseInt(currentSettings.getSetting(szSelectedUpdates,"NumOfUpdates"));
               String strTemp = "";
                for (int ii=0;ii<nUpd;ii++)
                    strTemp += currentSettings.getSetting(szSelectedUpdates,"Update_"+(ii+1))+",";
               int xx = 0;
               for (int ii=0;ii<siteCatalog.length;ii++)
                   if (!doesExist(strTemp,siteCatalog[ii].getProductID(),","))
                   {
                      exclusionList.add(xx,siteCatalog[ii].getProductID());
                      xx++;
                   }
            }
            else
            {
               // Later displays reuse the exclusions that UpdateUpdateSettings stored on the
               // session's RepositoryVO.
               exclusionList = repositoryVO.getSoftwareExclusionList();

               if ("0".equals(currentSettings.getSetting(szSelectedUpdates,"UpdateAll")))
               {
                  request.setAttribute("includeAllSoftware",false);
                  request.setAttribute("notIncludeAllSoftware",true);
               }
               else
               {
                  request.setAttribute("includeAllSoftware",true);
                  request.setAttribute("notIncludeAllSoftware",false);
               }
            }

           ArrayList list = new ArrayList();
           
           // Type membership is a substring test against these comma-joined strings, not an exact
           // per-item match.
           String strType1 = "ExtraDAT,IDSSigs,DAT,Engine,SuperDAT";
           String strType2 = "Plugin,HotFix,ServicePack,LangPack,Legacy,Patch";
           
           int nIdx = 0;
           String productID = "";
           // Signature and engine types: one entry per product ID, labelled with the product's
           // names. It is checked unless that ID is in the exclusion list.
           for (int ii=0;ii<siteCatalog.length;ii++)
           {
               if (strType1.indexOf(siteCatalog[ii].getPackageType())>-1)
             {
                if (!(doesExist(productID,siteCatalog[ii].getProductID(),"|")))
                {
                 productID += siteCatalog[ii].getProductID()+"|";
                 ExclusionListVO pTemp = new ExclusionListVO();
                 pTemp.setProductId(siteCatalog[ii].getProductID());
                 pTemp.setProductDescription(getUpdatePkgNamesByID(siteCatalog[ii].getProductID()));
                 pTemp.setChecked(true);
                 if (exclusionList.contains(siteCatalog[ii].getProductID()))
                    pTemp.setChecked(false);
                 list.add(nIdx,pTemp);
                 nIdx++;
                }
             } 
           }
            
           ArrayList list2 = new ArrayList();
           nIdx = 0;
           productID = "";
           // Product types such as plugins and patches: built the same way, but the label adds the
           // product detection version.
           for (int ii=0;ii<siteCatalog.length;ii++)
           {
               if (strType2.indexOf(siteCatalog[ii].getPackageType())>-1)
             {
                if (!(doesExist(productID,siteCatalog[ii].getProductID(),"|")))
                {
                 productID += siteCatalog[ii].getProductID()+"|";
                 ExclusionListVO pTemp = new ExclusionListVO();
                 pTemp.setProductId(siteCatalog[ii].getProductID());
                 pTemp.setProductDescription(getUpdatePkgNamesByID(siteCatalog[ii].getProductID()) + " "+siteCatalog[ii].getProductDetectionProductVersion());
                 pTemp.setChecked(true);
                 if (exclusionList.contains(siteCatalog[ii].getProductID()))
                      pTemp.setChecked(false);
                 list2.add(nIdx,pTemp);
                 nIdx++;
                }
             }
           }

           ArrayList list3 = new ArrayList();
           nIdx = 0;
           productID = "";
           // Every remaining type that is neither list above nor Install goes here, deduplicated
           // by product ID and labelled like list2.
           for (int ii=0;ii<siteCatalog.length;ii++)
           {
            if ((strType1.indexOf(siteCatalog[ii].getPackageType())>-1) || (strType2.indexOf(siteCatalog[ii].getPackageType())>-1) || ("Install".compareToIgnoreCase(siteCatalog[ii].getPackageType()) == 0))
                continue;
             if (!(doesExist(productID,siteCatalog[ii].getProductID(),"|")))
             {
              productID += siteCatalog[ii].getProductID()+"|";
              ExclusionListVO pTemp = new ExclusionListVO();
              pTemp.setProductId(siteCatalog[ii].getProductID());
              pTemp.setProductDescription(getUpdatePkgNamesByID(siteCatalog[ii].getProductID()) + " "+siteCatalog[ii].getProductDetectionProductVersion());
              pTemp.setChecked(true);
              if (exclusionList.contains(siteCatalog[ii].getProductID()))
                   pTemp.setChecked(false);
              list3.add(nIdx,pTemp);
              nIdx++;
             }
           }

            request.setAttribute("nMaxPostpones",currentSettings.getSetting(szUpdateOptions,"nMaxPostpones"));
            request.setAttribute("nPostponeTimeout",currentSettings.getSetting(szUpdateOptions,"nPostponeTimeout"));
            // bShowUI and bAllowPostpone become booleans that are true only for the setting value
            // "1".
            request.setAttribute("bShowUI","1".equals(currentSettings.getSetting(szUpdateOptions,"bShowUI")));
            request.setAttribute("bAllowPostpone","1".equals(currentSettings.getSetting(szUpdateOptions,"bAllowPostpone")));
            request.setAttribute("siteCatalog", siteCatalog);
            request.setAttribute("sigExList",list);
            request.setAttribute("productExList",list2);
            request.setAttribute("otherExList",list3);

            if ("true".equals(currentUser.getAttribute("epoInheritTaskSettings")) ||
                "true".equals(currentUser.getAttribute("epoReadOnlyTask"))) {
                request.setAttribute("readOnly", true);
            }
            else {
                request.setAttribute("readOnly", false);
            }
     
           // Stored so that UpdateUpdateSettings and later displays work with this same
           // RepositoryVO.
           usersession.setAttribute("repositoryVO",repositoryVO);

        }
        catch (Exception e) {
            // Any exception is logged at debug level and passed on, so no page is forwarded
            // without its attributes.
            logger.debug( e.getLocalizedMessage() ) ;
            throw e;
        }

        
        return ActionResponse.forward("/EPOAGENTMETA", "/tasks/update_task.jsp");
    }

    /**
     * Turns the posted checkbox IDs into the exclusion list held on the session RepositoryVO. When
     * writes are allowed, it also saves the update options and the posted IDs into TaskSettings.
     */
    public ActionResponse UpdateUpdateSettings(HttpServletRequest request, HttpServletResponse response) throws Exception
    {
        final String szUpdateOptions = "UpdateOptions";
        final String szSelectedUpdates = "SelectedUpdates";
        
        OrionUser currentUser = UserUtil.getOrionUser(request);
        HttpSession usersession = request.getSession();

        // prepareDisplayUpdateSettings stores repositoryVO; a new one stands in when it did not.
        RepositoryVO repositoryVO = (RepositoryVO)usersession.getAttribute("repositoryVO");
        if (repositoryVO==null)
           repositoryVO = new RepositoryVO();

        boolean bAllSoftwares = true;
        ArrayList exclusionList = new ArrayList(0);
        ArrayList exclusionList2 = new ArrayList(0);
        PackageVO[] pvos = new PackageVO[0];
        
        try
        {
            // This catalog is filtered by name only, so Install packages are not removed here as
            // they are in prepareDisplayUpdateSettings.
            pvos = PackageObjectService.filterByName(PackageObjectService.getPackages(false, false));
            // A missing "includeAllSoftware" parameter parses as false.
            bAllSoftwares = Boolean.parseBoolean(request.getParameter("includeAllSoftware"));
            // The posted "exclusionList" values are the checked products, that is, those to
            // include. A missing parameter is treated as an empty array, so every catalog product
            // ends up excluded.
            String [] strExList = request.getParameterValues("exclusionList");
            if (strExList == null)
               strExList = new String[0];
            exclusionList2 = new ArrayList(Arrays.asList(strExList));
            
           int nNum = 0;

           for (int ii=0;ii<pvos.length;ii++)
           {
              // Each catalog product not posted is added at index 0, so the exclusion list holds
              // the unchecked IDs in reverse catalog order.
              if (!exclusionList2.contains(pvos[ii].getProductID()))
              {
                 exclusionList.add(nNum,pvos[ii].getProductID());
              }
           }
        }
        catch (Exception e) {
            logger.debug( e.getLocalizedMessage() ) ;
            throw e;
        }

        // Runs even for inherited or read-only tasks.
        repositoryVO.setSoftwareExclusionList(exclusionList);
        
        // The remaining writes need both flags exactly "false".
        if ("false".equals(currentUser.getAttribute("epoInheritTaskSettings")) &&
            "false".equals(currentUser.getAttribute("epoReadOnlyTask"))) {
            TaskSettings currentSettings = (TaskSettings)currentUser.getAttribute("epoTaskSettings");
            if (currentSettings != null) {
                // An HTML checkbox posts "on" only when ticked, so an absent parameter stores "0".
                if ("on".equals(request.getParameter("checkboxDisplayProgress")))
                    currentSettings.addSetting(szUpdateOptions, "bShowUI", "1");
                else
                    currentSettings.addSetting(szUpdateOptions, "bShowUI", "0");

                if ("on".equals(request.getParameter("checkboxAllowPostpone")))
                    currentSettings.addSetting(szUpdateOptions, "bAllowPostpone", "1");
                else
                    currentSettings.addSetting(szUpdateOptions, "bAllowPostpone", "0");

                currentSettings.addSetting(szUpdateOptions, "nMaxPostpones", request.getParameter("maxNumberPostpone"));
                currentSettings.addSetting(szUpdateOptions, "nPostponeTimeout", request.getParameter("postpneTimeoutInterval"));

                if (bAllSoftwares)
                  currentSettings.addSetting(szSelectedUpdates, "UpdateAll", "1");
                else
                  currentSettings.addSetting(szSelectedUpdates, "UpdateAll", "0");

                // The checked IDs are saved as Update_1 to Update_N, the same keys the
                // first-display path reads back. Each ID also gets its own "SelectedUpdates\<id>"
                // section with Update=1. With IDs P1 and P3, this gives Update_1=P1, Update_2=P3
                // and NumOfUpdates=2.
                for (int ii=0;ii<exclusionList2.size();ii++)
                {
                  currentSettings.addSetting(szSelectedUpdates, "Update_"+(ii+1), (String)exclusionList2.get(ii));
                  currentSettings.addSetting(szSelectedUpdates+"\\"+exclusionList2.get(ii), "Update", "1");
                }
                // Keys Update_k from an earlier, longer list are not removed; this count limits
                // what the first-display path reads.
                currentSettings.addSetting(szSelectedUpdates, "NumOfUpdates", Integer.toString(exclusionList2.size()));
            }
        }

        // Put back in the session even when newly created, so the next display finds the
        // exclusions saved here.
        usersession.setAttribute("repositoryVO",repositoryVO);
        currentUser.setAttribute("epoValidTaskSettings", "true");
        return ActionResponse.none();
    }

}
