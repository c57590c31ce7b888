/*
 * Keeps the agent policy settings of the EPOAGENTMETA product in line with the server's repository
 * list, and moves one policy's settings between the database and a JSP form. When a repository
 * event arrives, eventOccurred rebuilds each matching policy's site order and disabled-site lists
 * against the repositories that still exist. It can also drop the master from the disabled list
 * and write an audit entry, then saves and commits each policy on its own. ViewPolicy turns stored
 * settings into delimited request attributes and records the policy IDs on the user. SavePolicy
 * relies on that earlier call, because it reads the settings ID stored there and parses the posted
 * delimited strings back into settings.
 */
package com.zenrivio.EPOAGENTMETA;

import com.zenrivio.epo.core.util.EPOCrypto;
import com.zenrivio.epo.policy.model.PolicyObject;
import com.zenrivio.epo.policy.model.PolicySettings;
import com.zenrivio.epo.policy.services.EPOPolicyServices;
import com.zenrivio.epo.repositorymgmt.model.PackageVO;
import com.zenrivio.epo.repositorymgmt.model.RepositoryDeletedNotifyEvent;
import com.zenrivio.epo.repositorymgmt.model.RepositoryEditedNotifyEvent;
import com.zenrivio.epo.repositorymgmt.model.RepositoryVO;
import com.zenrivio.epo.repositorymgmt.services.PackageObjectService;
import com.zenrivio.epo.repositorymgmt.services.RepositoryObjectService;
import com.zenrivio.orion.core.OrionCore;
import com.zenrivio.orion.core.audit.AuditLogWriter;
import com.zenrivio.orion.core.audit.AuditLogWriterData;
import com.zenrivio.orion.core.auth.OrionUser;
import com.zenrivio.orion.core.db.base.Database;
import com.zenrivio.orion.core.db.base.DatabaseUtil;
import com.zenrivio.orion.core.event.OrionEvent;
import com.zenrivio.orion.core.event.OrionEventListener;
import com.zenrivio.orion.core.servlet.ActionResponse;
import com.zenrivio.orion.core.servlet.mvc.ValidateException;
import com.zenrivio.orion.core.servlet.util.UserUtil;
import com.zenrivio.orion.core.util.resource.Resource;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;

/**
 * Serves both as a repository event listener and as the action handler for the policy page. The
 * database, resource and audit writer come in through setters. The event path calls m_db and
 * m_resource without null checks, so if either is unset the update fails and the error is only
 * printed.
 */
public class ManagePolicy implements OrionEventListener
{
    private Database m_db;
    private Resource m_resource;

    private AuditLogWriter m_auditLogWriter = null;

    /**
     * Names of distributed repositories returned for protocol "2". They are cached so
     * updateSAReposList can tell which one vanished since the last event. If the constructor's
     * lookup throws, the list may be left empty or partly filled.
     */
    private ArrayList<String> m_saRepositoriesList = null;
    
    // constructor
    ManagePolicy()
    {
        // Any failure while reading repositories is swallowed, so the listener is still built and
        // the first event compares against whatever was collected.
        try {
            m_saRepositoriesList = new ArrayList<String>();
            RepositoryVO[] saRepositories = RepositoryObjectService.getRepositoriesByTypeAndProtocol(RepositoryVO.REPOTYPE_FILTER.FILTER_DISTRIBUTED, String.valueOf(2));
            for (RepositoryVO repo : saRepositories){
                m_saRepositoriesList.add(repo.getRepositoryName());
            }
        }catch(Exception e){}
    }

    public Database getDatabase()
    {
        return m_db;
    }

    public void setDatabase(Database db)
    {
        m_db = db;
    }

    public Resource getResource()
    {
        return m_resource;
    }
    
    public void setResource(Resource resource)

    {
        m_resource = resource;
    }
    
    public AuditLogWriter getAuditLogWriter() {
        return m_auditLogWriter;
    }

    public void setAuditLogWriter(AuditLogWriter auditLogWriter) {
        this.m_auditLogWriter = auditLogWriter;
    }

    /**
     * Builds an audit entry from the given fields and hands it to the writer only when one was
     * injected. Any exception is printed and not thrown, so a failed audit write never stops the
     * policy update that calls it.
     */
    private void writeAuditLog(OrionUser user, String cmdKey, String cmdName, int priority, String message, boolean success, String cmdData, Timestamp startTime, Timestamp endTime) 
    {
        try {
            AuditLogWriterData data = new AuditLogWriterData();

            data.setUser(user);
            data.setCmdKey(cmdKey);
            data.setCmdName(cmdName);
            data.setPriority(priority);
            data.setMessage(message);
            data.setSuccess(success);
            data.setStartTime(startTime);
            data.setEndTime(endTime);

            if (m_auditLogWriter != null) {
                m_auditLogWriter.writeAuditLogEntry(data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Appends to reposList the names that count as existing: every server repository whose type is
     * not 1, type-1 repositories only when marked fallback, then the policy's SiteList names
     * szName_0 to szName_(n-1). The list is not cleared first and may hold duplicates. A missing
     * or non-numeric uiNumberOfSites makes parseInt throw, which ends the caller's whole sweep.
     */
    private void createActualReposList(PolicySettings ps, ArrayList<String> reposList) throws Exception
    {
        // Generating list of Repositories that are real(!) regardless of weather they are ativated or not, i.e. status is bEnabled = 1 / 0 
        RepositoryVO[] allRepositories = RepositoryObjectService.getRepositoriesByType(RepositoryVO.REPOTYPE_FILTER.FILTER_ALL);
        for (RepositoryVO repository : allRepositories) {
        	if (repository.getRepositoryType() != 1)
        		reposList.add(repository.getRepositoryName());
        	else if (repository.getFallback())
        		reposList.add(repository.getRepositoryName());
        }
        // iterating over the Repositories in the policy
        int uiNumberOfSites = Integer.parseInt(ps.getSetting("SiteList", "uiNumberOfSites"));
        for (int i = 0; i < uiNumberOfSites; i++) {
            reposList.add(ps.getSetting("SiteList", "szName_"+i));
        }
    }

    /**
     * Reconciles the cached name list with the current distributed repositories and reports at
     * most one change per call. It first looks for a cached name that is gone, removes it and
     * returns it; failing that, it adds the first new name and returns an empty string. Example:
     * cache [A, B] against current [A] returns "B" and leaves [A], while cache [A] against current
     * [A, C] returns "" and leaves [A, C].
     */
    private String updateSAReposList() throws Exception                        // Update m_saRepositoriesList vs List eirther from update or deleted event
    {
        RepositoryVO[] saRepositories = RepositoryObjectService.getRepositoriesByTypeAndProtocol(RepositoryVO.REPOTYPE_FILTER.FILTER_DISTRIBUTED, String.valueOf(2));
        ArrayList<String> reposBy_RepositoriesByTypeAndProtocol = new ArrayList<String>();
        for (RepositoryVO repository : saRepositories) {                                           // collecting reposFromDB         
            reposBy_RepositoriesByTypeAndProtocol.add(repository.getRepositoryName());
        }

        // Check if there is non matching by comparing saRepositories to reposBy_RepositoriesByTypeAndProtocol
        int sizeSArepos = m_saRepositoriesList.size();
        for(int i = 0; i < sizeSArepos ; i++){
            if(!reposBy_RepositoriesByTypeAndProtocol.contains(m_saRepositoriesList.get(i))){
                String saRepoDeleted = m_saRepositoriesList.get(i);
                // Returning straight after the remove stops the index loop from running on over a
                // list that has just shrunk.
                m_saRepositoriesList.remove(i);                                                            // Removed from local list
                return saRepoDeleted ;
            }
        }

        // Check if non matching caused by Adding new element instead and update vs saRepositories list JIC !! sync localRepositories List
        int sizeRepos = reposBy_RepositoriesByTypeAndProtocol.size();
        for(int i = 0; i < sizeRepos ; i++){
            if(!m_saRepositoriesList.contains(reposBy_RepositoriesByTypeAndProtocol.get(i))){
                m_saRepositoriesList.add(reposBy_RepositoriesByTypeAndProtocol.get(i));
                // Only the first new name is added here; any further new names are picked up on
                // later calls.
                return "";
            }
        }
        return "";
    }

    /**
     * Runs for each received event and rewrites each matching policy so that its SitelistOrder and
     * DisabledSites lists name only existing repositories, with no gaps in the numbering. Each
     * policy is saved and committed on its own. An exception part way through therefore leaves
     * earlier policies updated and later ones untouched, and it is printed, not thrown.
     */
    private void updatePoliciesForRepositories(OrionEvent event)
    {
        Connection conn = null;
        try {
        	String sUserRemove = "";                                                                // Name of the removed repository for the audit message
            conn = m_db.getConnection();

            // SQL to get the list of AGENTMETA Managed Policies
            String sql = "SELECT EPOPolicyObjectToSettings.PolicySettingsID FROM EPOPolicySlot " +
                         "INNER JOIN EPOPolicyObjects ON EPOPolicySlot.TypeID = EPOPolicyObjects.TypeID " +
                         "INNER JOIN EPOPolicyObjectToSettings ON EPOPolicyObjectToSettings.PolicyObjectID = EPOPolicyObjects.PolicyObjectID " +
                         "WHERE EPOPolicySlot.ProductCode = 'EPOAGENTMETA' AND EPOPolicyObjects.EditFlags = '0' ";
            
            Statement stmt = conn.createStatement();
            stmt.execute(sql);

            //loop through all Managed Policies
            ResultSet resultSet = stmt.getResultSet();
            
            // updates the m_saRepositoriesList
            String saRepoDeleted = updateSAReposList();
           
            // The cache was reconciled once before this loop, so every policy handled for this
            // event shares the same saRepoDeleted value.
            while (resultSet.next()) {
                int ppsID = resultSet.getInt(1);

                // get specific object
                EPOPolicyServices srv = new EPOPolicyServices();
                // Settings are loaded and later saved as the internal admin user, and the same
                // user is recorded on the audit entry.
                OrionUser adminUser = UserUtil.getInternalAdminUser(conn);
                PolicySettings ps = srv.getPolicySettingsById(conn, adminUser, ppsID, true);

                // get all actual Repositories including SA Repositories - regardless of weather they are ativated or not, i.e. status is bEnabled = 1 / 0
                ArrayList<String> realReposList = new ArrayList<String>();
                createActualReposList(ps, realReposList);

                // remove references to repositories that were deleted from sitelistorder, as well as sites that were disabled because the master was disabled
                int uiNumberOfSites = Integer.parseInt(ps.getSetting("InetManager", "SitelistOrderNum"));
                int uiNumberOfSitesIndex = 0;
                // The list is compacted in place: each old slot i is removed, and names that are
                // kept are re-added at the next free index. For example, order [A, Gone, B] with a
                // delete event becomes A, B with SitelistOrderNum 2, and the slots from the new
                // count up to the old count stay removed.
                if (uiNumberOfSites > 0) {
                    for (int i = 0; i < uiNumberOfSites; i++) {
                        String site = ps.getSetting("InetManager", "SitelistOrder_"+i);
                        ps.removeSetting("InetManager", "SitelistOrder_"+i);
                        if (realReposList.contains(site)) { // if not master and not in sitelist then remove
                            ps.addSetting("InetManager", "SitelistOrder_"+uiNumberOfSitesIndex, site); // readding only sites that exist but with out holes
                            uiNumberOfSitesIndex++;
                        }
                        else if(RepositoryEditedNotifyEvent.eventID.equals(event.getEventID())){
                            ps.addSetting("InetManager", "SitelistOrder_"+uiNumberOfSitesIndex, ((RepositoryVO)event.getProperty(RepositoryEditedNotifyEvent.STR_OBJECT_KEY)).getRepositoryName());
                            uiNumberOfSitesIndex++;
                        }
                    }
                    ps.addSetting("InetManager", "SitelistOrderNum", String.valueOf(uiNumberOfSitesIndex));
                }

                // DisabledSiteNum must be present and numeric, or parseInt throws and the sweep
                // for this event stops here.
                int uiNumberOfDisabledSites = Integer.parseInt(ps.getSetting("InetManager", "DisabledSiteNum"));
                int uiNumberOfDisabledSitesIndex = 0;
                // Stays true only when every disabled entry was found in the real list, or there
                // were none. Any entry that is dropped or substituted clears it and skips the
                // master cleanup below.
                boolean removeGobalDisabledMaster = true;
                if (uiNumberOfDisabledSites > 0) {
                    for (int i = 0; i < uiNumberOfDisabledSites; i++) {
                        String site = ps.getSetting("InetManager", "DisabledSites_"+i);
                        ps.removeSetting("InetManager", "DisabledSites_"+i);
                        if (realReposList.contains(site)) { // if not master and not in sitelist then remove
                            ps.addSetting("InetManager", "DisabledSites_"+uiNumberOfDisabledSitesIndex, site); // keeping only disabled sites that exist but with out holes
                            uiNumberOfDisabledSitesIndex++;
                        }
                        else if(RepositoryEditedNotifyEvent.eventID.equals(event.getEventID())) {
                            ps.addSetting("InetManager", "DisabledSites_" + uiNumberOfDisabledSitesIndex, ((RepositoryVO) event.getProperty(RepositoryEditedNotifyEvent.STR_OBJECT_KEY)).getRepositoryName());
                            uiNumberOfDisabledSitesIndex++;
                            removeGobalDisabledMaster = false;
                        }
                        else
                            removeGobalDisabledMaster = false;
                    }
                    ps.addSetting("InetManager", "DisabledSiteNum", String.valueOf(uiNumberOfDisabledSitesIndex));
                }

                // remove disabled master from disbled repositories list -- update the AuditLog and AgentScreen message if needed
                if(removeGobalDisabledMaster && (uiNumberOfDisabledSites == realReposList.size()))
                {
                    // Reached when no disabled entry was dropped or substituted and the old
                    // disabled count equals the size of the real list, for example 3 disabled
                    // names against a 3-entry list. Because nothing was dropped above, indices 0
                    // to uiNumberOfDisabledSites-1 still hold the same names, so this second pass
                    // can walk them again and leave out only the master's name. The first
                    // repository from the master filter is taken as the master, and an empty
                    // result throws on the [0] access.
                    String masterName = RepositoryObjectService.getRepositoriesByType(RepositoryVO.REPOTYPE_FILTER.FILTER_MASTER)[0].getRepositoryName();                     // sets global master repository name
                    uiNumberOfDisabledSitesIndex = 0;
                    // Clean up the Disabled list section
                    for (int i = 0; i < uiNumberOfDisabledSites; i++) {
                        String site = ps.getSetting("InetManager", "DisabledSites_" + i);
                        ps.removeSetting("InetManager", "DisabledSites_" + i);
                        if (!masterName.equals(site)) {                                                                 // getting rid of the global master repository
                            ps.addSetting("InetManager", "DisabledSites_" + uiNumberOfDisabledSitesIndex, site);
                            uiNumberOfDisabledSitesIndex++;
                        }
                    }
                    ps.addSetting("InetManager", "DisabledSiteNum", String.valueOf(uiNumberOfDisabledSitesIndex));

                    // Audit Log and AgentScreen message
                    if(RepositoryDeletedNotifyEvent.eventID.equals(event.getEventID()))
                        sUserRemove = ((RepositoryVO) event.getProperty(RepositoryDeletedNotifyEvent.STR_OBJECT_KEY)).getRepositoryName(); // a Master vs saRepository was deleted
                    else
                        sUserRemove = saRepoDeleted;                                                                                            // a Rep was deleted
                    
                    // On a delete event the removed name comes from the event; otherwise it comes
                    // from the cache reconciliation, which is empty when no cached name vanished.
                    // Both messages are formatted in the server locale, and the detailed one
                    // receives the removed name, the policy name, the master name and the policy
                    // name again.
                    String removeMessage_status = m_resource.formatString("agent.repos.global.deleted", OrionCore.getServerLocale(), new Object[] { sUserRemove} );
                    String removeMessage = m_resource.formatString("agent.repos.master.enabled", OrionCore.getServerLocale(),new Object[]{ sUserRemove, ps.getName(), masterName, ps.getName()});

                    // Start and end time are the same instant, and priority 2 and success true are
                    // fixed for this entry.
                    Timestamp sTimeStamp = new java.sql.Timestamp(System.currentTimeMillis());
                    writeAuditLog(adminUser, "agent.repos.global.deleted", removeMessage_status, 2 , removeMessage, true, "", sTimeStamp, sTimeStamp);
                }

                // update the policy 
                srv.savePolicySettings(conn, adminUser, ps, true);
                // Committing inside the loop makes each policy durable independently of the ones
                // processed after it.
                conn.commit(); 
            }
            stmt.close();
        } 
        catch (Exception e) {
            e.printStackTrace();
        } 
        finally {
            DatabaseUtil.close(conn);
        }
    }    

    /**
     * Every event delivered to this listener triggers the full policy sweep, whatever its type.
     * The edit and delete event types only change how missing names are handled and where the
     * audit name comes from.
     */
    public Object eventOccurred(OrionEvent event) throws Exception 
    {
        updatePoliciesForRepositories(event);
        return null;
    }

    /**
     * Returns the plugin ID declared by the repository-deleted event class.
     */
    public String getPluginID() 
    {
        return RepositoryDeletedNotifyEvent.pluginID;
    }

    /**
     * Collects the update-source rows and their display order for the policy page. ViewPolicy
     * first adds the stored order, then the global repositories, then the policy's own sites. The
     * global step removes fallback names from the order and appends only unseen global names after
     * the stored ones, so it depends on the stored order being loaded first.
     */
    private class SiteListInfo
    {
        ArrayList<String> orderedRepositoryNames = new ArrayList<String>();
        /**
         * Holds the last fallback repository seen; getOrderSendString puts it at the end of the
         * order when it is set.
         */
        String fallbackRepository = "";
        /**
         * Accumulates one record per repository: key=value fields joined by '#', with each record
         * ending in '|'. The final '|' is trimmed when the string is read.
         */
        String repositorySendString = "";
        
        /**
         * A fallback repository is pulled out of the ordered names so it can be appended last. A
         * non-fallback one is appended only if the stored order did not already list it, so stored
         * positions take precedence.
         */
        public void addGlobalRepository(RepositoryVO repo)
        {
            String szName = repo.getRepositoryName();
            int fallback = 0;
            if (repo.getFallback()) {
                fallbackRepository = szName;
                fallback = 1;
                int fallbackRepoLocInList = orderedRepositoryNames.indexOf(szName);
                if (fallbackRepoLocInList != -1) {
                    orderedRepositoryNames.remove(fallbackRepoLocInList);
                }
            }
            else {
                if (!orderedRepositoryNames.contains(szName)) {
                    orderedRepositoryNames.add(szName);
                }
            }

            // Build repositorySendString

            repositorySendString += ("szName="+szName + "#");
            repositorySendString += ("fallback="+ fallback + "#");             // indicates this is a fallback repository
            repositorySendString += ("bEnabled="+1 + "#");                        // global repositories are always sent as enabled
            repositorySendString += ("bEncrypted="+0 + "#");
            repositorySendString += ("bLocal="+0 + "#");
            // Connection and credential fields are sent empty for global repositories; only policy
            // repositories carry stored values for them.
            repositorySendString += ("bUseAuth=" + "#");
            repositorySendString += ("szDomainName=" + "#");
            repositorySendString += ("szID=" + "#");
            repositorySendString += ("szPassword=" + "#");
            repositorySendString +=("szRelativePath=" + "#");
            repositorySendString += ("szServer=" + "#");
            repositorySendString += ("szShareName=" + "#");
            repositorySendString += ("szUserName=" + "#");
            repositorySendString += ("uiOrder=" + 0 + "#");                         // Order on the sitelist
            repositorySendString += ("uiPort=" + "#");
            repositorySendString += ("uiSiteType=" + 0 + "#");
            repositorySendString += ("uiType=" + 0 + "#");
            repositorySendString += ("global="+1 + "|");                            // terminator for repository
        }

        /**
         * Emits the policy's SiteList entry at the given index as a record of its stored values.
         * Unlike global records, fallback and global are always 0 here, which SavePolicy reads to
         * treat the row as a policy repository and store it under SiteList.
         */
        public void addPolicyRepository(PolicySettings ps, int index)
        {   
            String szName = ps.getSetting("SiteList", "szName_" + index);
            String bEnabled = ps.getSetting("SiteList", "bEnabled_" + index);

            repositorySendString += ("szName="+szName + "#");
            repositorySendString += ("bEnabled="+bEnabled + "#");

            repositorySendString += ("bEncrypted="+ps.getSetting("SiteList", "bEncrypted_" + index) + "#");
            repositorySendString += ("bLocal="+ps.getSetting("SiteList", "bLocal_" + index) + "#");
            repositorySendString += ("bUseAuth="+ps.getSetting("SiteList", "bUseAuth_" + index) + "#");
            repositorySendString += ("szDomainName="+ps.getSetting("SiteList", "szDomainName_" + index) + "#");
            repositorySendString += ("szID="+ps.getSetting("SiteList", "szID_" + index) + "#");

            // The stored password is decoded only to learn its length. The record carries one '*'
            // per character, so a 6-character password is sent as ******.
            String pass = EPOCrypto.decodeString(ps.getSetting("SiteList", "szPassword_" + index));

            repositorySendString += ("szPassword="+StringUtils.leftPad("", pass.length(),"*") + "#");

            repositorySendString +=("szRelativePath="+ps.getSetting("SiteList", "szRelativePath_" + index) + "#");
            repositorySendString += ("szServer="+ps.getSetting("SiteList", "szServer_" + index) + "#");
            repositorySendString += ("szShareName="+ps.getSetting("SiteList", "szShareName_" + index) + "#");
            repositorySendString += ("szUserName="+ps.getSetting("SiteList", "szUserName_" + index) + "#");

            repositorySendString += ("uiOrder="+ps.getSetting("SiteList", "uiOrder_" + index) + "#");
            repositorySendString += ("uiPort="+ps.getSetting("SiteList", "uiPort_" + index) + "#");
            repositorySendString += ("uiSiteType="+ps.getSetting("SiteList", "uiSiteType_" + index) + "#");
            repositorySendString += ("uiType="+ps.getSetting("SiteList", "uiType_" + index) + "#");
            repositorySendString += ("fallback=" + 0 + "#");
            repositorySendString += ("global="+0 + "|");  
        }

        /**
         * Appends without checking for duplicates, so a name repeated in the stored order stays
         * repeated.
         */
        public void addToRepositoryOrder(String repositoryName)
        {
            orderedRepositoryNames.add(repositoryName);
        }

        public String getRepositorySendString()
        {
            return trimLastCharacter(repositorySendString);
        }

        /**
         * Joins the ordered names with '#', appends the fallback repository last and trims the
         * trailing '#'. Example: order [A, B] with fallback F gives "A#B#F", and no names with no
         * fallback give an empty string.
         */
        public String getOrderSendString()
        {
            String orderString = "";
            for (String name : orderedRepositoryNames) {
                orderString += (name + "#");
            }
            if (fallbackRepository.length() > 0) {
                orderString += (fallbackRepository + "#");
            }
            return trimLastCharacter(orderString);
        }
    }

    // trim last character
    private String trimLastCharacter(String s)
    {
        // Drops the trailing delimiter left by the build loops, so "a#b#" becomes "a#b". An empty
        // string comes back unchanged.
        if (s.length() == 0) {
            return s;
        }
        return s.substring(0, s.length() - 1);
    }

    // ViewPolicy
    public ActionResponse ViewPolicy(HttpServletRequest request, HttpServletResponse response) throws Exception
    {
        // Prepares one policy for the JSP: reads the PolicyObject placed on the request, converts
        // its first settings object into display form and sets several delimited request
        // attributes. All changes are made to the in-memory settings only; nothing in this method
        // saves them.
        Connection conn = null;
        try {

            conn = OrionCore.getDb().getConnection();
            // Request Attributes that will be used for values in UI
            PolicyObject epoPolicyObject = (PolicyObject)request.getAttribute("epoPolicyObject");
            // Without the policy object there is nothing to show, so the request fails with an
            // exception.
            if (epoPolicyObject == null) {
                throw new Exception("Failed to get policy object from request");
            }

            Collection pSettings = epoPolicyObject.getPolicySettingsList();
            // Only the first settings object is used. With none, no attributes are set and the
            // page is still forwarded.
            if (pSettings.size() > 0) {
                PolicySettings ps = (PolicySettings)pSettings.iterator().next();
                // DBToCheckbox turns stored "1" values into "true" and anything else into "false"
                // for the form; SavePolicy applies the reverse mapping through CheckboxToDB.
                ps.addSetting("General", "ShowAgentUI", DBToCheckbox(ps.getSetting("General", "ShowAgentUI")));
                ps.addSetting("AgentListenServer", "bEnableAgentPing", DBToCheckbox(ps.getSetting("AgentListenServer", "bEnableAgentPing")));
                ps.addSetting("AgentListenServer", "bListenToEPOServerOnly", DBToCheckbox(ps.getSetting("AgentListenServer", "bListenToEPOServerOnly")));

                ps.addSetting("AgentListenServer", "bEnableSuperAgent", DBToCheckbox(ps.getSetting("AgentListenServer", "bEnableSuperAgent")));
                ps.addSetting("AgentListenServer", "bEnableSuperAgentRepository", DBToCheckbox(ps.getSetting("AgentListenServer", "bEnableSuperAgentRepository")));

                ps.addSetting("General", "ShowRebootUI", DBToCheckbox(ps.getSetting("General", "ShowRebootUI")));
                ps.addSetting("Network", "bAgentASCI", DBToCheckbox(ps.getSetting("Network", "bAgentASCI")));
                ps.addSetting("General", "bCollectFullProps", DBToCheckbox(ps.getSetting("General", "bCollectFullProps")));
                ps.addSetting("AgentEvents", "AgPlcyEnableEventTrigger", DBToCheckbox(ps.getSetting("AgentEvents", "AgPlcyEnableEventTrigger")));
                ps.addSetting("AgentLogging", "bEnableLog", DBToCheckbox(ps.getSetting("AgentLogging", "bEnableLog")));
                ps.addSetting("AgentLogging", "bVerbose", DBToCheckbox(ps.getSetting("AgentLogging", "bVerbose")));
                ps.addSetting("AgentLogging", "bEnableRemoteLog", DBToCheckbox(ps.getSetting("AgentLogging", "bEnableRemoteLog")));
                ps.addSetting("UpdateOptions", "bRunIfUpdateSuccess", DBToCheckbox(ps.getSetting("UpdateOptions", "bRunIfUpdateSuccess")));
                ps.addSetting("UpdateOptions", "bAllowDATDowngrade", DBToCheckbox(ps.getSetting("UpdateOptions", "bAllowDATDowngrade")));
                ps.addSetting("ProxySettings", "bBypassLocalAddress", DBToCheckbox(ps.getSetting("ProxySettings", "bBypassLocalAddress")));
                ps.addSetting("ProxySettings", "bUseSingleProxySettings", DBToCheckbox(ps.getSetting("ProxySettings", "bUseSingleProxySettings")));
                ps.addSetting("ProxySettings", "bUseHttpAuthentication", DBToCheckbox(ps.getSetting("ProxySettings", "bUseHttpAuthentication")));
                ps.addSetting("ProxySettings", "bUseFtpAuthentication", DBToCheckbox(ps.getSetting("ProxySettings", "bUseFtpAuthentication")));
                ps.addSetting("ProxySettings", "bAllowUserToConfigureProxy", DBToCheckbox(ps.getSetting("ProxySettings", "bAllowUserToConfigureProxy")));
                ps.addSetting("Network", "AsciDoWhen", ps.getSetting("Network", "AsciDoWhen"));

                // masking passwords for sending to UI
                String pass = ps.getSetting("ProxySettings", "szHttpProxyPassword");
                // Decoding serves only to count characters. The masked value replaces the encoded
                // one in this in-memory copy, and SavePolicy reloads the stored value from the
                // database unless a new password is posted.
                pass = EPOCrypto.decodeString(pass);
                pass = StringUtils.leftPad("", pass.length(), "*");
                ps.addSetting("ProxySettings", "szHttpProxyPassword", pass);

                pass = ps.getSetting("ProxySettings", "szFtpProxyPassword");
                pass = EPOCrypto.decodeString(pass);
                pass = StringUtils.leftPad("", pass.length(), "*");
                ps.addSetting("ProxySettings", "szFtpProxyPassword", pass);

                // default http and ftp ports set here, if none were set 80 and 21 respectivley
                if (null == ps.getSetting("ProxySettings", "uiHttpProxyPort")) {
                    ps.addSetting("ProxySettings", "uiHttpProxyPort", "80");
                }
                if (null == ps.getSetting("ProxySettings", "uiFtpProxyPort")) {
                    ps.addSetting("ProxySettings", "uiFtpProxyPort", "21");
                }
                
                // Set ActiveUpdate table BranchSelection settings
                String rpBranchUpdatesList = "";                 // list of updates for branch updates 
                // NumberOfItems must be numeric; it bounds the SoftwareID_/BranchType_ pairs
                // searched for each product below.
                int numOfBranches = Integer.parseInt(ps.getSetting("BranchSelection", "NumberOfItems"));
                
                // DAT, Engine, ExtraDAT, IDSSigs and SuperDAT
                PackageVO[] allSignatures = PackageObjectService.getPackages(false, false);
                // Keyed by product ID, so packages sharing an ID produce one row carrying the last
                // name seen. HashMap iteration decides the row order.
                Map<String,String> pidMap = new HashMap<String,String> ();
                
                for ( PackageVO signature : allSignatures ) {
                	String sType = signature.getPackageType();
                    if (sType.equals("DAT") || sType.equals("Engine")|| sType.equals("ExtraDAT")|| sType.equals("IDSSigs")|| sType.equals("SuperDAT"))
                    {
                    	String sSoftName = signature.getProductName();
                    	String sSoftPID = signature.getProductID();  // ProductID as Map Key
                    	pidMap.put(sSoftPID, sSoftName);
                    }
                }

                for (Map.Entry<String, String> entry : pidMap.entrySet()) {
                    String softID = entry.getKey();  // entry.getKey() is ProductID
                    String softName = entry.getValue();
                    String branchValue = "Current";  // default value
                    for (int i = 0; i < numOfBranches; i++){
                        String branchSoftID = ps.getSetting("BranchSelection", "SoftwareID_" + i);
                        // A matching product takes its stored branch type, and setting i to
                        // numOfBranches ends the search, so the first matching pair wins.
                        // Unmatched products keep "Current", and a missing SoftwareID_ setting
                        // throws on the equals call.
                        if (branchSoftID.equals(softID )){
                            branchValue = ps.getSetting("BranchSelection", "BranchType_" + i);
                            i = numOfBranches;
                        }
                    }
                   // Each row is name#productID#branch, with rows separated by '`', for example
                   // "N1#P1#Current`N2#P2#T2" once the last '`' is trimmed.
                   rpBranchUpdatesList  += (softName + "#" );
                   rpBranchUpdatesList  += (softID + "#" );
                   rpBranchUpdatesList  += (branchValue);
                   rpBranchUpdatesList  += "`" ; 
                }

                // Removing the last '`'
                rpBranchUpdatesList = trimLastCharacter(rpBranchUpdatesList);

                request.setAttribute("rpBranchUpdatesList", rpBranchUpdatesList );      // value of rpBranchUpdatesList to use in JSP for Branch Updates

                // Set Update Source table settings in second view
                SiteListInfo sli = new SiteListInfo();
                
                // The stored order is loaded first so that SiteListInfo keeps existing positions
                // when global repositories are added after it.
                int uiNumberOfSiteListOrder = Integer.parseInt(ps.getSetting("InetManager", "SitelistOrderNum"));  
                for (int i = 0; i < uiNumberOfSiteListOrder; i++) {
                    sli.addToRepositoryOrder(ps.getSetting("InetManager", "SitelistOrder_" + i));
                }

                // Adding the global repositories, skipping master repositories that are not fallback
                RepositoryVO[] allRepositories = RepositoryObjectService.getRepositoriesByType(RepositoryVO.REPOTYPE_FILTER.FILTER_ALL);
                for (RepositoryVO repository : allRepositories) {
                    // Type-1 repositories appear only when marked fallback; repositories of every
                    // other type appear as global rows.
                    if (repository.getRepositoryType() == 1)
                        if (!repository.getFallback())
                            continue;
                    sli.addGlobalRepository(repository);
                }

                // Adding the repositories from the policy
                int uiNumberOfSites = Integer.parseInt(ps.getSetting("SiteList", "uiNumberOfSites"));
                for (int i = 0; i < uiNumberOfSites; i++) {
                    sli.addPolicyRepository(ps, i);
                }

                // Adding values to table rpUIList in second view
                request.setAttribute("rpUIList", sli.getRepositorySendString());

                // Set Update Source table Disabled Sites settings in second view
                int uiNumberOfDisabledSites = Integer.parseInt(ps.getSetting("InetManager", "DisabledSiteNum"));
                // Disabled names are joined by '#' with the trailing one trimmed, for example
                // "A#B".
                String rpDisabledList = "";
                for (int i = 0; i < uiNumberOfDisabledSites; i++) {
                    rpDisabledList += (ps.getSetting("InetManager", "DisabledSites_" + i)  + "#" );
                }
                rpDisabledList = trimLastCharacter(rpDisabledList);

                // Adding values to table rpDisabledList second view
                request.setAttribute("rpDisabledList", rpDisabledList);

                // Set Update Source table Order settings in second view 
                request.setAttribute("rpOrderList", sli.getOrderSendString());

                // Set ProxySettings Exceptions in second view
                String exceptionList = "";
                int uiNumberOfExceptions = Integer.parseInt(ps.getSetting("ProxySettings", "uiNumExceptions"));
                for (int i = 0; i < uiNumberOfExceptions; i++) {
                    // Exceptions are joined with ';' and no trailing separator, for example
                    // "a;b;c"; SavePolicy splits the same field on ';'.
                    if(i != 0)
                    	exceptionList += ";"; // adding ; in middle of the exception values list to be enterpreted in java script in the second view
                	exceptionList += ps.getSetting("ProxySettings", "Exception_" + i) ;                    
                }
                request.setAttribute("Exception_list", exceptionList);              // setting the exception_list values for the exception list table in second view

                // Update the attributes needed for SavePolicy
                request.setAttribute("pso", ps);
                // The policy object and settings IDs are stored on the user rather than on the
                // request, so SavePolicy, which runs on a later request, can find which settings
                // to update.
                OrionUser Oms_user = UserUtil.getOrionUser(request);
                Oms_user.setAttribute("poid", epoPolicyObject.getId());
                Oms_user.setAttribute("psoid", ps.getId());
            }
        }
        finally {
            DatabaseUtil.close(conn);
        }

        // Pass to JSP to render
        return ActionResponse.forward("EPOAGENTMETA", "/WEB-INF/jsp/policy_default.jsp");
    }


    // SavePolicy - gets the request configuration attributes values and set it back to server db by calling save policy services
    public ActionResponse SavePolicy(HttpServletRequest request, HttpServletResponse response) throws Exception
    {
        // Writes the posted form back into the settings identified by the psoid user attribute
        // that ViewPolicy set. Without that attribute, or with a value of 0 or less, nothing is
        // read or saved and the call still returns normally.
        Connection conn = null;
        EPOPolicyServices srv = new EPOPolicyServices();

        try {
            conn = OrionCore.getDb().getConnection();
            OrionUser Oms_user = UserUtil.getOrionUser(request);
            Integer PSID = (Integer) Oms_user.getAttribute("psoid");
            int psoid = 0;                 
            if (PSID != null){
                psoid = PSID.intValue();
            }
            if (psoid > 0) {
                // Set the necessary variables
                PolicySettings ps = srv.getPolicySettingsById(conn, Oms_user, psoid, false);
                // Loaded twice: ps is edited and saved, while ps_db_copy keeps the stored values
                // used for proxy passwords and for finding a repository's old password by name.
                PolicySettings ps_db_copy = srv.getPolicySettingsById(conn, Oms_user, psoid, true);    // db_copy variable for lookups

                // Save the Configuration tab
                ps.addSetting("General", "ShowAgentUI", CheckboxToDB(request.getParameter("ShowAgentUI")));
                ps.addSetting("AgentListenServer", "AgentPingPort", request.getParameter("AgentPingPort"));
                ps.addSetting("AgentListenServer", "bEnableAgentPing", CheckboxToDB(request.getParameter("bEnableAgentPing")));
                ps.addSetting("AgentListenServer", "bListenToEPOServerOnly", CheckboxToDB(request.getParameter("bListenToEPOServerOnly")));

                ps.addSetting("AgentListenServer", "bEnableSuperAgent", CheckboxToDB(request.getParameter("bEnableSuperAgent")));
                ps.addSetting("AgentListenServer", "bEnableSuperAgentRepository", CheckboxToDB(request.getParameter("bEnableSuperAgentRepository")));

                ps.addSetting("AgentListenServer", "VirtualDirectory", request.getParameter("VirtualDirectory"));
                ps.addSetting("General", "PolicyEnforcementInterval", request.getParameter("PolicyEnforcementInterval"));
                ps.addSetting("General", "ShowRebootUI", CheckboxToDB(request.getParameter("ShowRebootUI")));
                ps.addSetting("General", "RebootTimeOut", request.getParameter("RebootTimeOut"));
                ps.addSetting("Network", "bAgentASCI", CheckboxToDB(request.getParameter("bAgentASCI")));
                ps.addSetting("Network", "CheckNetworkMessageInterval", request.getParameter("CheckNetworkMessageInterval"));
                ps.addSetting("Network", "AsciDoWhen", request.getParameter("AsciDoWhen"));
                ps.addSetting("General", "bCollectFullProps", CheckboxToDB(request.getParameter("bCollectFullProps")));
                ps.addSetting("General", "ForceInstall", request.getParameter("ForceInstall"));
                ps.addSetting("AgentEvents", "AgPlcyEnableEventTrigger", CheckboxToDB(request.getParameter("AgPlcyEnableEventTrigger")));
                ps.addSetting("AgentEvents", "AgPlcyEventTriggerThreshold", request.getParameter("AgPlcyEventTriggerThreshold"));
                ps.addSetting("AgentEvents", "AgPlcyEventTriggerDelayMins", request.getParameter("AgPlcyEventTriggerDelayMins"));
                ps.addSetting("AgentEvents", "AgPlcyMaxEventsPerTrigger", request.getParameter("AgPlcyMaxEventsPerTrigger"));
                ps.addSetting("AgentLogging", "bEnableLog", CheckboxToDB(request.getParameter("bEnableLog")));
                ps.addSetting("AgentLogging", "nLogSizeLimit", request.getParameter("nLogSizeLimit"));
                ps.addSetting("AgentLogging", "bVerbose", CheckboxToDB(request.getParameter("bVerbose")));
                ps.addSetting("AgentLogging", "bEnableRemoteLog", CheckboxToDB(request.getParameter("bEnableRemoteLog")));
                ps.addSetting("AgentLogging", "bLimitLogSize", request.getParameter("bLimitLogSize"));
                ps.addSetting("UpdateOptions", "bAllowDATDowngrade", CheckboxToDB(request.getParameter("bAllowDATDowngrade")));
                ps.addSetting("UpdateOptions", "szLogFileName", request.getParameter("szLogFileName"));
                ps.addSetting("UpdateOptions", "szRunAfterUpdateEXE", request.getParameter("szRunAfterUpdateEXE"));
                ps.addSetting("UpdateOptions", "bRunIfUpdateSuccess", CheckboxToDB(request.getParameter("bRunIfUpdateSuccess")));
                ps.addSetting("ProxySettings", "uiUseProxyType", request.getParameter("uiUseProxyType"));
                ps.addSetting("ProxySettings", "szHttpProxyServer", request.getParameter("szHttpProxyServer"));
                ps.addSetting("ProxySettings", "uiHttpProxyPort", request.getParameter("uiHttpProxyPort"));
                ps.addSetting("ProxySettings", "szFtpProxyServer", request.getParameter("szFtpProxyServer"));
                ps.addSetting("ProxySettings", "uiFtpProxyPort", request.getParameter("uiFtpProxyPort"));
                ps.addSetting("ProxySettings", "bUseSingleProxySettings", CheckboxToDB(request.getParameter("bUseSingleProxySettings")));
                ps.addSetting("ProxySettings", "bBypassLocalAddress", CheckboxToDB(request.getParameter("bBypassLocalAddress")));
                ps.addSetting("ProxySettings", "bUseHttpAuthentication", CheckboxToDB(request.getParameter("bUseHttpAuthentication")));
                ps.addSetting("ProxySettings", "bUseFtpAuthentication", CheckboxToDB(request.getParameter("bUseFtpAuthentication")));
                ps.addSetting("ProxySettings", "bAllowUserToConfigureProxy", CheckboxToDB(request.getParameter("bAllowUserToConfigureProxy")));
                ps.addSetting("ProxySettings", "szHttpProxyUser", request.getParameter("szHttpProxyUser"));             
                 
                // Set szHttpProxyPassword in saved policy 
                if (CheckboxToDB( request.getParameter( "bUseHttpAuthentication" ) ).equals("1") &&
                         Boolean.parseBoolean(request.getParameter("changeHttpProxyPasswordCreds")))
                        ps.addSetting("ProxySettings", "szHttpProxyPassword", EPOCrypto.encodeString(request.getParameter("szHttpProxyPassword")));
                else {
                    // Reached when HTTP authentication is off or changeHttpProxyPasswordCreds is
                    // not "true". The form held only a masked value, so the stored encoded
                    // password is carried over, and a missing one is saved as empty.
                    String szHttpProxyPassword = ps_db_copy.getSetting("ProxySettings", "szHttpProxyPassword");
                    if (null == szHttpProxyPassword) {
                        szHttpProxyPassword = "";
                    }
                    ps.addSetting("ProxySettings", "szHttpProxyPassword", szHttpProxyPassword);
                }

                // Set szFtpProxyPassword in saved policy
                if (CheckboxToDB( request.getParameter( "bUseFtpAuthentication" ) ).equals("1") &&
                         Boolean.parseBoolean(request.getParameter("changeFtpProxyPasswordCreds")))
                    ps.addSetting("ProxySettings", "szFtpProxyPassword", EPOCrypto.encodeString(request.getParameter("szFtpProxyPassword")));
                else {
                    // Same rule for FTP: the stored encoded password is kept unless FTP
                    // authentication is on and a change was flagged.
                    String szFtpProxyPassword = ps_db_copy.getSetting("ProxySettings", "szFtpProxyPassword");
                    if (null == szFtpProxyPassword) {
                    	szFtpProxyPassword = "";
                    }
                    ps.addSetting("ProxySettings", "szFtpProxyPassword", szFtpProxyPassword);
                }

                ps.addSetting("ProxySettings", "szFtpProxyUser", request.getParameter("szFtpProxyUser"));
                ps.addSetting("Advanced", "OverwriteClientSites", request.getParameter("OverwriteClientSites"));
                ps.addSetting("Advanced", "uiFindNearestMethod", request.getParameter("uiFindNearestMethod"));
                ps.addSetting("VersionControl", "Version", request.getParameter("Version"));


                // BRANCH Update source recive:
               
                int numOfBranches = 0;
                // Based on the structure of the parsed value
                // in the ReturnedBranchUpdates : product ID # branch type '`' ...
                String ReturnedBranchUpdates = request.getParameter("ReturnedBranchUpdates");
                // Each entry must be "productID#branchType". A missing parameter, or an entry
                // without '#', throws. The catch below then passes the error on, so nothing is
                // committed.
                if ( ReturnedBranchUpdates.length() > 0)
                {
                    // For example, "P1#T1`P2#T2" becomes SoftwareID_0=P1, BranchType_0=T1,
                    // SoftwareID_1=P2, BranchType_1=T2 and NumberOfItems 2. Any fields after a
                    // second '#' are ignored.
                    String[] arr = ReturnedBranchUpdates.split("`");
                    for (String branchString : arr) {
                        String PID = "";    
                        String type = "";   
                        String[] branchDetails = branchString.split("#");
                        PID = branchDetails[0];
                        type = branchDetails[1];

                        ps.addSetting("BranchSelection", "SoftwareID_" + numOfBranches, PID);
                        ps.addSetting("BranchSelection", "BranchType_" + numOfBranches, type);
                        numOfBranches++;
                    }
                }
                ps.addSetting("BranchSelection", "NumberOfItems", "" + numOfBranches);   // Inserting the numOfBranches

                // SECOND TAB:
                int orderIndex = 0;
                // orderIndex counts every posted row, usedIndex counts only policy-owned rows
                // stored under SiteList, and disabledIndex counts only rows posted with
                // bEnabled=0.
                int usedIndex = 0;
                int disabledIndex = 0;
                String ReturnedRepositoriesList = request.getParameter("ReturnedRepositories");
               
                // Rows are separated by '`' and fields by '#', each field a key=value pair. A null
                // ReturnedRepositories throws, and through the catch below nothing is committed.
                String arr0[] = ReturnedRepositoriesList.split("`");
                for (String repositoryString : arr0) {
                        String[] repositoryDetails = repositoryString.split("#");

                        // First parse through the Properites to figure out
                        // whether or not this is a global repository
                        boolean bIsRealCustomRepository = true;
                        boolean bIsEnabled = true;
                        
                        String szName = "";
                        // This first pass only classifies the row. A row with global=1 or
                        // fallback=1 is a server repository and is kept only in the order and
                        // disabled lists, not under SiteList.
                        for (String details : repositoryDetails) {
                                // The limit of 2 keeps any '=' inside the value, so
                                // "szRelativePath=a=b" gives the key szRelativePath and the value
                                // "a=b"; a field without '=' gets an empty value.
                                String[] keyAndValue = details.split("=", 2);
                                String key = keyAndValue[0];
                                String value = "";
                                if (keyAndValue.length > 1) {
                                    value = keyAndValue[1];
                                }
                                if ( key.equals("szName"))
                                    szName = value;
                                else if ( key.equals("bEnabled")) {
                                    if (value.equals("0")) {
                                        bIsEnabled = false;
                                    }
                                }
                                else if ( key.equals("global") ) {
                                   if (value.equals("1") )
                                      bIsRealCustomRepository = false;
                                }
                                else if ( key.equals("fallback") ) {
                                    if (value.equals("1") )
                                        bIsRealCustomRepository = false ;
                                }
                           }

                        if (bIsRealCustomRepository) {
                            String uiSiteType = "";
                            String bUseAuth = "";
                            String szPassword = "";
                            String changeRepoPasswordCreds = "";

                            // This second pass copies each field into SiteList as key_usedIndex.
                            // It skips global, fallback and the change flag, and holds the
                            // password back so the right one can be chosen below.
                            for (String details : repositoryDetails) {
                                String[] keyAndValue = details.split("=", 2);
                                String key = keyAndValue[0];
                                String value = "";
                                if (keyAndValue.length > 1) {
                                    value = keyAndValue[1];
                                }

                                if ( key.equals("uiSiteType"))
                                        uiSiteType = value;
                                if ( key.equals("bUseAuth"))
                                        bUseAuth = value;
                                if ( key.equals("changeRepoPasswordCreds")) {
                                    changeRepoPasswordCreds = value;
                                }
                                else {
                                    if ( key.equals("szName"))
                                        szName = value;
                                    if (key.equals("global"))
                                        continue;                                                         // skipping "global" term
                                    else if (key.equals("fallback"))
                                        continue;                                                         // skipping "fallback" term
                                    else if (key.equals("szPassword")) {
                                        szPassword = EPOCrypto.encodeString(value);                       // storing the string encoded, saved below
                                        continue;
                                    }
                                    else if (key.equals("uiOrder"))                                       // resetting the uiOrder property
                                        value = "" + (orderIndex + 1);                                            
                                    ps.addSetting("SiteList", key + "_" + usedIndex, value);
                                }                               
                            }
                            
                             
                            // Use the sent password only when the credentials were changed, otherwise keep the stored one
                            if (uiSiteType.equals("0") && bUseAuth.equals("1") && changeRepoPasswordCreds.equals("1")) {
                                // The posted password is used only when the change flag is "1" and
                                // the site type and auth flag form one of four pairs: type 0 with
                                // bUseAuth 1, or type 1, 2 or 3 with bUseAuth 0.
                                ps.addSetting("SiteList", "szPassword_" + usedIndex, szPassword);                                               // using encoded szPassword
                            }
                            else if (uiSiteType.equals("1") && bUseAuth.equals("0") && changeRepoPasswordCreds.equals("1")){
                                ps.addSetting("SiteList", "szPassword_" + usedIndex, szPassword);                                               // using encoded szPassword
                            }
                            else if (uiSiteType.equals("2") && bUseAuth.equals("0") && changeRepoPasswordCreds.equals("1")){
                                ps.addSetting("SiteList", "szPassword_" + usedIndex, szPassword);                                               // using encoded szPassword
                            }
                            else if (uiSiteType.equals("3") && bUseAuth.equals("0") && changeRepoPasswordCreds.equals("1")) {
                                ps.addSetting("SiteList", "szPassword_" + usedIndex, szPassword);                                               // using encoded szPassword
                                }
                            else {                                                                                                              // password masked
                                // In every other case the password stored under the same name in
                                // the database copy is kept. It is found by name because positions
                                // can change between view and save, and a row with no stored match
                                // gets an empty password.
                                String storedPassword = "";
                                int storedReposIndex = isThisReposInSettings(szName, ps_db_copy);
                                if(-1 != storedReposIndex){
                                    storedPassword = ps_db_copy.getSetting("SiteList", "szPassword_" + storedReposIndex);
                                    
                                }
                                ps.addSetting("SiteList", "szPassword_" + usedIndex, storedPassword);
                            }
                            usedIndex++;
                        }
                        // Every row, server or policy, is written to the order list at orderIndex,
                        // so the stored order also covers global and fallback repositories.
                        ps.addSetting("InetManager", "SitelistOrder_" + orderIndex, szName);

                        // Now add information about whether or not this repository is turned off
                        if (!bIsEnabled) {
                            ps.addSetting("InetManager", "DisabledSites_" + disabledIndex, szName);
                            disabledIndex++;
                        }
                        orderIndex++;
                    }
                

                // Example: posted rows [G global, C1, C2 with bEnabled=0] give SiteList entries
                // 0=C1 and 1=C2, SitelistOrder G, C1, C2 and DisabledSites_0=C2. The counts are
                // then SitelistOrderNum 3, DisabledSiteNum 1 and uiNumberOfSites 2.
                ps.addSetting("InetManager", "SitelistOrderNum", ""+orderIndex);
                ps.addSetting("InetManager", "DisabledSiteNum", ""+disabledIndex);

                // Set number of Sites.
                ps.addSetting("SiteList", "uiNumberOfSites", ""+usedIndex);

                // Third View:for the Exceptions list.
                String Exception_list = request.getParameter("Exception_list");
                String uiNumberOfExceptions = "0";
                // An empty list stores a count of 0. Otherwise each ';'-separated entry becomes
                // Exception_i, so "a;b" gives Exception_0=a, Exception_1=b and a count of 2. A
                // null Exception_list throws.
                if ( 0 < Exception_list.length() ){	
                    String[] arr1 = Exception_list.split(";");        // spliting the list of exceptions to a string array of exceptions
                    for (int i = 0; i < arr1.length; ++i) {
                        ps.addSetting("ProxySettings", "Exception_" + i, arr1[i]);
                    }
                    uiNumberOfExceptions = Integer.toString(arr1.length);       // number of exceptions
                }
                ps.addSetting("ProxySettings", "uiNumExceptions", uiNumberOfExceptions);

                // Save and commit happen only after every posted field has been parsed, so a parse
                // error earlier in the method leaves the database unchanged.
                srv.savePolicySettings(conn, Oms_user, ps, true);
                conn.commit(); 
            }
        } 
        catch (Exception e) {
            // The error is printed and rethrown so the caller sees the failure, and the finally
            // block still closes the connection.
            e.printStackTrace();
            throw e;
        } 
        finally {
            DatabaseUtil.close(conn);
        }

        return ActionResponse.none();
    }

    // converting checkbox vals to 1/0 vals in DB
    public String CheckboxToDB(String attribute)
    {
        // Only the exact string "on" counts as checked; null or any other value gives "0".
        return (("on".equals(attribute)) ? "1" : "0");
    }

    // converting checkbox vals from DB
    public String DBToCheckbox(String value)
    {
        // Only "1" maps to "true"; null, "0" or any other value gives "false".
        return ("1".equals(value) ? "true" : "false");

    }

    // no validation is performed
    public void validate(HttpServletRequest request) throws ValidateException
    {
    }

    // Check if this repos is already stored in settings. return index of repos if yes, -1 if not.
    public int isThisReposInSettings(String reposFormSite, PolicySettings ps) {
        // A linear scan over the SiteList names that returns the first match, so with duplicate
        // names the lowest index wins. A null name or a missing count throws.
        int i = 0;
        int uiNumberOfSites = Integer.parseInt(ps.getSetting("SiteList", "uiNumberOfSites"));
        while (i < uiNumberOfSites)  {
            if (reposFormSite.equals(ps.getSetting("SiteList", "szName_" + i))){
                return i;
            }
            i++;
        }
        return -1;
    }
}
