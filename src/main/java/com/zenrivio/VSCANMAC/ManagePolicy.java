/*
 * Backs the policy edit page with two actions that must run in order within one user session.
 * ViewPolicy takes the first settings object of the request's policy, exposes it and its exclusion
 * list to the page, and stores its id on the session user as "psoid". SavePolicy reads that id
 * back, reloads the settings, overwrites General, OAS and ODS values from the form, then saves and
 * commits. Without a stored positive id, SavePolicy writes nothing.
 */
package com.zenrivio.VSCANMAC;

import com.zenrivio.epo.policy.model.PolicyObject;
import com.zenrivio.epo.policy.model.PolicySettings;
import com.zenrivio.epo.policy.services.EPOPolicyServices;
import com.zenrivio.orion.core.OrionCore;
import com.zenrivio.orion.core.auth.OrionUser;
import com.zenrivio.orion.core.db.base.DatabaseUtil;
import com.zenrivio.orion.core.servlet.ActionResponse;
import com.zenrivio.orion.core.servlet.mvc.ValidateException;
import com.zenrivio.orion.core.servlet.util.UserUtil;

import java.sql.Connection;
import java.util.Collection;
import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ManagePolicy
{

	public ActionResponse ViewPolicy(HttpServletRequest request,HttpServletResponse response) throws Exception
	{
		
		Connection conn = null;
		OrionUser IU;
		
		try
		{
			conn = OrionCore.getDb().getConnection();

			PolicyObject po = (PolicyObject)request.getAttribute("epoPolicyObject");
			if (po == null)
				throw new Exception("Failed to get policy object from request");

			Collection pSettingList=po.getPolicySettingsList();
			// With no settings, no page attributes or user ids are set, but the page is still
			// forwarded to.
			if(pSettingList.size()>0){
				Iterator IpolicySettings = pSettingList.iterator();
				
				// Only the first settings object is used; any others in the list are ignored.
				PolicySettings pso=(PolicySettings) IpolicySettings.next();
				request.setAttribute("pso",pso); 

				IU = UserUtil.getOrionUser(request);
				// SavePolicy later reads "psoid" to know which settings to update.
				IU.setAttribute("poid",po.getId());
				IU.setAttribute("psoid",pso.getId());
				
				// exclusions are joined into one ':'-separated string for the page
				int ExCount=0;
				String ExItems="";
				// A stored count that is not a number makes parseInt throw, so the view fails.
				ExCount = Integer.parseInt(pso.getSetting("General", "ePO_NumExclusions"));
				for(int Ex=0;Ex<ExCount;Ex++)
					ExItems+=pso.getSetting("General", "ePO_Exclusion_"+Ex)+":";
				// For count 2 with "a" and "b", the loop builds "a:b:" and the trailing ':' is cut
				// to give "a:b". For count 0 the cut is skipped, since substring(0, -1) would
				// throw.
				if(ExCount!=0)
					ExItems=ExItems.substring(0, ExItems.length()-1);
				request.setAttribute("ExcludedItems", ExItems);
			}
		}
		finally
		{
			DatabaseUtil.close(conn);
		}
		
		return ActionResponse.forward("VSCANMAC8610", "/default.jsp");
	}
	
	public ActionResponse SavePolicy(HttpServletRequest request,HttpServletResponse response) throws Exception
	{
		Connection conn = null;
		
		EPOPolicyServices Services = new EPOPolicyServices();
				
		try
		{
			conn = OrionCore.getDb().getConnection();
			OrionUser IU = UserUtil.getOrionUser(request);
			Integer PSOID=(Integer)IU.getAttribute("psoid");
			int ID=0;
			// A missing attribute leaves ID at 0, which skips the whole save.
			if(PSOID!=null){
				ID=PSOID;
			}
			if(ID>0){	
				PolicySettings pso = Services.getPolicySettingsById(conn,IU,ID,false);
	
				// Browsers leave unchecked boxes out of the form, so a null parameter is stored as
				// "0".
				pso.addSetting("General", "ePO_AutoUpdate", CheckboxToDB(request.getParameter("autoUpdate")));
				pso.addSetting("General", "ePO_AutoDetectForeground", CheckboxToDB(request.getParameter("autoDetectForeground")));
				pso.addSetting("General", "ePO_LogResults", CheckboxToDB(request.getParameter("logResults")));
				pso.addSetting("General", "ePO_UseExclusionList", CheckboxToDB(request.getParameter("useExclusionList")));
	
				
				
				pso.addSetting("OAS", "ePO_ScanArchives", CheckboxToDB(request.getParameter("scanArchive")));
				pso.addSetting("OAS", "ePO_RemoveMacros", CheckboxToDB(request.getParameter("removeMacros")));
				pso.addSetting("OAS", "ePO_ScanMailboxes", CheckboxToDB(request.getParameter("scanMailboxes")));
				pso.addSetting("OAS", "ePO_CheckVirusLike", CheckboxToDB(request.getParameter("checkVirusLike")));
				pso.addSetting("OAS", "ePO_FindJokes", CheckboxToDB(request.getParameter("findJokes")));
				pso.addSetting("OAS", "ePO_ScanFilesOnNetworkVolumes", CheckboxToDB(request.getParameter("scanFilesOnNetwork")));
				pso.addSetting("ODS", "ePO_ScanArchives", CheckboxToDB(request.getParameter("odsScanArchive")));
				pso.addSetting("ODS", "ePO_RemoveMacros", CheckboxToDB(request.getParameter("odsRemoveMacros")));
				pso.addSetting("ODS", "ePO_ScanMailboxes", CheckboxToDB(request.getParameter("odsScanMailboxes")));
				pso.addSetting("ODS", "ePO_CheckVirusLike", CheckboxToDB(request.getParameter("odsCheckVirusLike")));
				pso.addSetting("ODS", "ePO_FindJokes", CheckboxToDB(request.getParameter("odsFindJokes")));
				pso.addSetting("OAS", "ePO_DeleteUponFailedAction", CheckboxToDB(request.getParameter("deleteUponFailedAction")));
				pso.addSetting("ODS", "ePO_DeleteUponFailedAction", CheckboxToDB(request.getParameter("odsDeleteUponFailedAction")));
				
				// These text values are stored exactly as submitted, with no parsing.
				pso.addSetting("OAS", "ePO_ScanTimeout", request.getParameter("activeScannerTimeout"));
				// The count comes from its own form field and is not derived from the split list
				// below.
				pso.addSetting("General", "ePO_NumExclusions", request.getParameter("dwExclusionCount"));
				pso.addSetting("OAS", "ePO_ScannerAction", request.getParameter("oasAction"));
				pso.addSetting("ODS", "ePO_ScannerAction", request.getParameter("odsAction"));
				
				pso.addSetting("OAS", "ePO_ScanFilesWhen", request.getParameter("oasEnable"));
				
				
				String ExcludedItems=request.getParameter("ExcludedItems");
	
				// "a:b" is stored as ePO_Exclusion_0 "a" and ePO_Exclusion_1 "b". An empty string
				// writes no entries, and entries at higher indices from an earlier save are not
				// removed here.
				if(ExcludedItems.length()>0){
					String[] items=ExcludedItems.split(":");
					for(int cnt=0;cnt<items.length;cnt++){
						pso.addSetting("General", "ePO_Exclusion_"+cnt,items[cnt]);
					}
				}
				
				// The save and the commit use the same connection, so the changes are committed
				// together.
				Services.savePolicySettings(conn, IU, pso, true);
				conn.commit();
				
			}
		}
		finally
		{
			DatabaseUtil.close(conn);
		}

		return ActionResponse.none();
	}
	
	public void validate(HttpServletRequest request) throws ValidateException{}

	/**
	 * Only the exact string "on" maps to "1"; null and every other value map to "0".
	 */
	public String CheckboxToDB(String value)
	{
		String ReturnValue;
		if("on".equals(value))
			ReturnValue = "1";
		else
			ReturnValue = "0";
		return ReturnValue;
			
	}
}
