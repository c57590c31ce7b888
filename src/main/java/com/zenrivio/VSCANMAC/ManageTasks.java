/*
 * Backs the on-demand scan task page through the TaskSettings cached on the session user.
 * OnDemandSettingsRetrive gives the page a radioState flag and the inclusion list joined with ':'.
 * OnDemandSettings writes the submitted count and the split list back into that cached object, but
 * only when the task is neither inherited nor read-only.
 */
package com.zenrivio.VSCANMAC;

import com.zenrivio.epo.task.model.TaskSettings;
import com.zenrivio.orion.core.auth.OrionUser;
import com.zenrivio.orion.core.servlet.ActionResponse;
import com.zenrivio.orion.core.servlet.mvc.ValidateException;
import com.zenrivio.orion.core.servlet.util.UserUtil;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ManageTasks
{
	public void validate(HttpServletRequest request) throws ValidateException{}

	public ActionResponse UpdateUpdateSettings(HttpServletRequest request, HttpServletResponse response) throws Exception
	{
		return ActionResponse.none();
	}
	public ActionResponse OnDemandSettings(HttpServletRequest request, HttpServletResponse response) throws Exception
	{
		OrionUser ou = UserUtil.getOrionUser(request);
		// Both flags must be exactly "false"; a missing flag blocks the write.
		if("false".equals(ou.getAttribute("epoInheritTaskSettings"))&&"false".equals(ou.getAttribute("epoReadOnlyTask"))){
			TaskSettings ts = (TaskSettings)ou.getAttribute("epoTaskSettings");
			
			if(ts!=null){
				ts.addSetting("General", "ePO_ODS_NumInclusions",request.getParameter("NumInclusion"));
				String odsValue = request.getParameter("OdsValue");
					// The count is stored even when the list is empty and no inclusion keys are
					// written.
					if(odsValue.length()>0){
						String[] items=odsValue.split(":");
						for(int cnt=0;cnt<items.length;cnt++){
							ts.addSetting("General", "ePO_ODS_Inclusions_"+cnt,items[cnt]);
						}
					}
					
			}
		}
		return ActionResponse.none();
	}
	
	public ActionResponse OnDemandSettingsRetrive(HttpServletRequest request, HttpServletResponse response) throws Exception
	{
		TaskSettings ts = (TaskSettings)UserUtil.getOrionUser(request).getAttribute("epoTaskSettings");
		// Either flag equal to "true" sets radioState "true"; missing flags give "false".
		if(("true").equals(UserUtil.getOrionUser(request).getAttribute("epoInheritTaskSettings"))||("true").equals(UserUtil.getOrionUser(request).getAttribute("epoReadOnlyTask")))
		{
			request.setAttribute("radioState", "true");
		}
		else{
			request.setAttribute("radioState", "false");
		}
		// inclusions are joined into one ':'-separated string for the page
		int ExCount=0;
		String ExItems="";
		ExCount = Integer.parseInt(ts.getSetting("General", "ePO_ODS_NumInclusions"));
		request.setAttribute("NumInclusion", ExCount);
		for(int Ex=0;Ex<ExCount;Ex++)
			ExItems+=ts.getSetting("General", "ePO_ODS_Inclusions_"+Ex)+":";
		// For count 3 this yields "x:y:z"; count 0 leaves "" and skips the cut.
		if(ExCount!=0)
			ExItems=ExItems.substring(0, ExItems.length()-1);
		request.setAttribute("OdsValue", ExItems);
		
		return ActionResponse.forward("/VSCANMAC8610", "/ea_ondemand.jsp");
	}
}
