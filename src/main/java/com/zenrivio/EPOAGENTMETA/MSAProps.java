/*
 * Builds the agent properties pages for one managed node. Each display method reads the node's
 * agent product settings by the "uid" request value. It turns the rows into a map of localized
 * label to display text, stores the map as the "msaPropsMap" request attribute and forwards to a
 * JSP. The summary method keeps only the policy, network-message and ping-port settings, while the
 * detail method keeps every setting and rewrites many values into readable text. Both methods
 * share the injected database and resource fields, which must be set before either is called.
 */
package com.zenrivio.EPOAGENTMETA;

import com.zenrivio.orion.core.db.base.Database;
import com.zenrivio.orion.core.db.base.DatabaseUtil;
import com.zenrivio.orion.core.servlet.ActionResponse;
import com.zenrivio.orion.core.servlet.Response;
import com.zenrivio.orion.core.servlet.mvc.ValidateException;
import com.zenrivio.orion.core.servlet.util.ServletUtil;
import com.zenrivio.orion.core.servlet.util.UserUtil;
import com.zenrivio.orion.core.util.resource.Resource;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.SortedMap;
import java.util.TreeMap;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;

public class MSAProps {
	/**
	 * Shared by both display methods; failures are logged with the exception message only.
	 */
	private static Logger m_log = Logger.getLogger(MSAProps.class);
	/**
	 * Source of connections; each display call takes one and closes it in its finally block.
	 */
	private Database m_db;
	/**
	 * Turns setting names and message keys into text in the user's locale; every map key and fixed
	 * label on both pages comes from here.
	 */
	private Resource m_resource;
	
	public Database getDatabase() {
		return m_db;
	}

	public void setDatabase(Database m_db) {
		this.m_db = m_db;
	}
	
	public Resource getResource(){
		return m_resource;
	}
	
	public void setResource(Resource resource){
		m_resource = resource;
	}
	
	/**
	 * Accepts every request without checks; the uid is only ever used as a bound query parameter.
	 */
	@SuppressWarnings("unused")
	public void validate(HttpServletRequest request) throws ValidateException  {
	}
	
	/**
	 * Builds the summary view, keyed by localized label in a TreeMap, so rows appear sorted by
	 * label text rather than in query order. The page depends only on whether the query returned
	 * any row, so an agent with none of the three kept settings still gets the show page with an
	 * empty map.
	 */
	public Response DisplayMSAProps(HttpServletRequest request,
			HttpServletResponse response) {
		Locale locale = UserUtil.getOrionUser(request).getLocale();
		String uid = (String) ServletUtil.find("uid", request);
		SortedMap m = new TreeMap();
		Connection con = null;
		boolean entryExist = false;
		// Stays empty when no szProductVer row exists, so the "3.7.0" checks below fail and
		// intervals are shown as stored plus the minutes label.
		String sMajorVersion = "";

		try {
			con = m_db.getConnection();
			// Joins node, product properties, product family and settings so only settings of
			// EPOAGENT-family products on this node come back; each row is one setting name and
			// its value.
			PreparedStatement st = con.prepareStatement("SELECT EPOProductSettings.SettingName " +
							" , EPOProductSettings.Value " +
						"FROM       EPOLeafNode INNER JOIN " +
						"EPOProductProperties ON EPOLeafNode.AutoID = EPOProductProperties.ParentID INNER JOIN " +
						"EPOProductFamilies ON EPOProductProperties.ProductCode = EPOProductFamilies.ProductCode INNER JOIN " +
						"EPOProductSettings ON EPOProductProperties.AutoID = EPOProductSettings.ParentID " +
						"WHERE EPOProductFamilies.ProductFamily = 'EPOAGENT' AND " +
						" EPOLeafNode.AutoID = ?");
			st.setString(1, uid);
			st.execute();
			ResultSet rs = st.getResultSet();

			while (rs.next()) {
				// Set on any row, even one not kept below, so it tells whether the agent has
				// settings at all.
				entryExist = true;
				String settingName = rs.getString(1);
				// Read from the raw setting name before localization; if several rows carry it,
				// the last one read wins.
				if ("szProductVer".equals(settingName))
					sMajorVersion = rs.getString(2);
				// Keys are localized labels, so two kept settings whose labels were equal would
				// overwrite each other.
				if ("PolicyEnforcementInterval".equals(settingName)
						|| "CheckNetworkMessageInterval".equals(settingName)
						|| "AgentPingPort".equals(settingName))
						m.put(m_resource.getString(settingName, locale), rs.getString(2)); 
				
			}
		} catch (Exception e) {
			// On a failure the rows read so far stay in the map and entryExist keeps its value, so
			// a partly filled page may still be shown.
			m_log.error("Error in displaying specific MSA properties , "
					+ e.getMessage());
		} finally {
			DatabaseUtil.close(con);
		}
		
			
		// The edits below change this same map object after it is stored.
		request.setAttribute("msaPropsMap", m);
		
		/*take default 8081 value for an empty ping port property*/
		String discoveryKey = m_resource.getString("AgentPingPort", locale);
		// The lookup uses the same localized label used as the key when the row was stored; a ping
		// port row holding an empty string shows as 8081, while a missing row adds nothing.
		Object discoveryValue = m.get(discoveryKey);
		if(null != discoveryValue){
			if(discoveryValue.toString().equals("")){
				m.remove(discoveryKey);
				m.put(discoveryKey, "8081");
			}
		}
	
		/*add minutes after the interval values; 3.7.0 agents store them in seconds*/
				String policyKey = m_resource.getString("PolicyEnforcementInterval", locale);
				Object policyValue = m.get(policyKey);
				if(null != policyValue){
					m.remove(policyKey);

					if (sMajorVersion.startsWith("3.7.0"))
					{
						// Integer division truncates, e.g. 3600 becomes 60, 90 becomes 1 and 59
						// becomes 0. An empty or non-numeric value is shown as stored.
						try {
							int dPolicyValue = (Integer.parseInt(policyValue.toString())/60);
							m.put(policyKey, dPolicyValue + " " + m_resource.getString("agent.minutes", locale));
						} catch (NumberFormatException e) {
							m.put(policyKey, policyValue);
						}
					}
					else
					{
						// Values from other versions get only the label appended, even when empty.
						m.put(policyKey, policyValue.toString()
								+ " " + m_resource.getString("agent.minutes", locale));
					}
				}
				
				// Same conversion as the policy interval, applied on its own.
				String checknetworkKey = m_resource.getString("CheckNetworkMessageInterval", locale);
				Object checknetworkValue = m.get(checknetworkKey);
				if(null != checknetworkValue){
					m.remove(checknetworkKey);

					if (sMajorVersion.startsWith("3.7.0"))
					{
						try {
							int dNetworkValue = (Integer.parseInt(checknetworkValue.toString())/60);
							m.put(checknetworkKey, dNetworkValue + " " + m_resource.getString("agent.minutes", locale));
						} catch (NumberFormatException e) {
							m.put(checknetworkKey, checknetworkValue);
						}
					}
					else
					{						
						m.put(checknetworkKey, checknetworkValue
								.toString()	+ " " + m_resource.getString("agent.minutes", locale));
					}
				}

		
		 

		if (entryExist == false)
			return ActionResponse.forward("/EPOAGENTMETA", "/WEB-INF/jsp/no_msa_props.jsp");
		else
			return ActionResponse.forward("/EPOAGENTMETA", "/WEB-INF/jsp/show_msa_props.jsp");
	}
	
	/**
	 * Builds the detail view from every setting row in a LinkedHashMap, then rewrites selected
	 * entries. Each rewrite removes the key and puts it again, which moves that entry to the end
	 * of the insertion order. The page therefore lists untouched settings in query order first,
	 * then the rewritten ones in the order of the steps below; the blocks that put back the same
	 * value change only that order.
	 */
	public Response DisplayMSAPropsDetail(HttpServletRequest request, HttpServletResponse response)
	{
		Locale locale = UserUtil.getOrionUser(request).getLocale();
		String uid = (String) ServletUtil.find("uid", request);
		LinkedHashMap m = new LinkedHashMap();
		Connection con = null;
		String nodeName = "";
		String sMajorVersion = "";
		boolean entryExist = false;

		try
		{			
			con = m_db.getConnection();
			PreparedStatement st = con.prepareStatement("SELECT EPOProductSettings.SettingName " +
							" , EPOProductSettings.Value " +
						"FROM       EPOLeafNode INNER JOIN " +
						"EPOProductProperties ON EPOLeafNode.AutoID = EPOProductProperties.ParentID INNER JOIN " +
						"EPOProductFamilies ON EPOProductProperties.ProductCode = EPOProductFamilies.ProductCode INNER JOIN " +
						"EPOProductSettings ON EPOProductProperties.AutoID = EPOProductSettings.ParentID " +
						"WHERE EPOProductFamilies.ProductFamily = 'EPOAGENT' AND " +
						" EPOLeafNode.AutoID = ?");
			st.setString(1, uid);
			st.execute();
			ResultSet rs = st.getResultSet();
			while (rs.next())
			{
				entryExist = true;
				// A repeated label replaces the earlier value but keeps its first position; a SQL
				// NULL value is stored as null, which every lookup below treats like a missing
				// setting and leaves in place.
				m.put(m_resource.getString(rs.getString(1), locale), rs.getString(2));
			}


			// Second query on the same connection, for the title; with no matching node the title
			// ends in a space and nothing else.
			PreparedStatement stName = con.prepareStatement("SELECT EPOLeafNode.NodeName " +
						"FROM  EPOLeafNode " +
						"WHERE  EPOLeafNode.AutoID = ?");
			stName.setString(1, uid);
			stName.execute();

			ResultSet rs_name = stName.getResultSet();
			if (rs_name.next())
				nodeName =  rs_name.getString(1);
			

			/*keep szProductVer value and remember it as the agent version*/
			String productVerKey = m_resource.getString("szProductVer", locale);
			// Here the version comes from the localized key, unlike the summary page, which reads
			// the raw setting name; without it no 3.7.0 handling applies.
			Object productVerValue = m.get(productVerKey);

			if(null != productVerValue)
			{
				m.remove(productVerKey);
				m.put(productVerKey, productVerValue.toString());
				sMajorVersion = productVerValue.toString();
			}


			/*remove plugin version value and only put value for same key 'PluginVersion'*/
			String pluginVersionKey = m_resource.getString("PluginVersion", locale);
			Object pluginVersionValue = m.get(pluginVersionKey);
			if(null != pluginVersionValue)
			{
				m.remove(pluginVersionKey);
				m.put(pluginVersionKey, pluginVersionValue.toString());
			}

			
			/*take Hotfix N/A for hotfix value*/
			String hotfixKey = m_resource.getString("Hotfix", locale);
			Object hotfixValue = m.get(hotfixKey);
			if(null != hotfixValue)
			{
				m.remove(hotfixKey);
				// Values are Strings from the result set, so an empty hotfix becomes the
				// not-applicable text and any other value is kept.
				if(hotfixValue.equals("")){
					m.remove(hotfixKey);
					m.put(hotfixKey, m_resource.getString("agent.properties.notapplicable", locale));
				}
				else
					m.put(hotfixKey, hotfixValue.toString());
			}
			
			
			/*take same value for szInstallDir settings*/
			String szInstallDir_Key = m_resource.getString("szInstallDir", locale);
			Object szInstallDir_Value = m.get(szInstallDir_Key);
			if(null != szInstallDir_Value)
			{
				m.remove(szInstallDir_Key);
				m.put(szInstallDir_Key, szInstallDir_Value.toString());
			}
			
			/*take friendly name for language value*/
			String languageKey = m_resource.getString("Language", locale);

			// For 3.7.0 agents the value is read from the literal key "language", but it is always
			// written back under the localized label, so the entry is renamed.
			if (sMajorVersion.startsWith("3.7.0"))
			{
				languageKey = "language";
			}

			Object languageValue = m.get(languageKey);
			if(null != languageValue)
			{
				m.remove(languageKey);

				String sLocalizedValue = "";

				// Listed codes, including the "0x0409" form, become language names; any other
				// value is shown as stored.
				if(languageValue.toString().equals("0409")) sLocalizedValue += "English";
				else if(languageValue.toString().equals("0x0409")) sLocalizedValue += "English";
				else if(languageValue.toString().equals("0407")) sLocalizedValue += "German";
				else if(languageValue.toString().equals("040c")) sLocalizedValue += "French";
				else if(languageValue.toString().equals("0411")) sLocalizedValue += "Japanese";
				else if(languageValue.toString().equals("040a")) sLocalizedValue += "Spanish";
				else  sLocalizedValue += languageValue.toString();

				m.put(m_resource.getString("Language", locale), sLocalizedValue);
			}
			
			
			/*add minutes after values of two fields*/
			//3.7.0 agents store policy and check network message intervals in seconds
			String policyKey = m_resource.getString("PolicyEnforcementInterval", locale);
			Object policyValue = m.get(policyKey);
			if(null != policyValue)
			{
				m.remove(policyKey);

				if (sMajorVersion.startsWith("3.7.0"))
				{
					// This is truncating division as in the summary page. An empty or non-numeric
					// value is shown as stored.
					try {
						int dPolicyValue = (Integer.parseInt(policyValue.toString())/60);
						m.put(policyKey, dPolicyValue + " " + m_resource.getString("agent.minutes", locale));
					} catch (NumberFormatException e) {
						m.put(policyKey, policyValue);
					}
				}
				else
				{
					m.put(policyKey, policyValue.toString()
							+ " " + m_resource.getString("agent.minutes", locale));
				}
			}
			
			String checknetworkKey = m_resource.getString("CheckNetworkMessageInterval", locale);
			Object checknetworkValue = m.get(checknetworkKey);
			if(null != checknetworkValue)
			{
				m.remove(checknetworkKey);

				if (sMajorVersion.startsWith("3.7.0"))
				{
					try {
						int dNetworkValue = (Integer.parseInt(checknetworkValue.toString())/60);
						m.put(checknetworkKey, dNetworkValue + " " + m_resource.getString("agent.minutes", locale));
					} catch (NumberFormatException e) {
						m.put(checknetworkKey, checknetworkValue);
					}
				}
				else
				{						
					m.put(checknetworkKey, checknetworkValue
							.toString()	+ " " + m_resource.getString("agent.minutes", locale));
				}
			}

			

			/*take default 8081 value for ping port property*/
			String discoveryKey = m_resource.getString("AgentPingPort", locale);
			Object discoveryValue = m.get(discoveryKey);
			if(null != discoveryValue)
			{
				m.remove(discoveryKey);
				// Empty becomes "8081" as on the summary page; any other value is kept.
				if(discoveryValue.toString().equals("")){
					m.remove(discoveryKey);
					m.put(discoveryKey, "8081");
				}
				else
					m.put(discoveryKey, discoveryValue.toString());
			}
				
			
			/*keep agent broadcast ping port value*/
			String agentbroadcasetingKey = m_resource.getString("AgentBroadcastPingPort", locale);
			Object agentbroadcasetingValue = m.get(agentbroadcasetingKey);
			if(null != agentbroadcasetingValue)
			{
				m.remove(agentbroadcasetingKey);
				m.put(agentbroadcasetingKey, agentbroadcasetingValue.toString());
				
			}


			/*change showrebootprompt value to enabled and disabled*/
			String rebootpromptKey = m_resource.getString("ShowRebootUI", locale);
			Object rebootpromptValue = m.get(rebootpromptKey);
			if(null != rebootpromptValue)
			{
				m.remove(rebootpromptKey);
				// Only "0" means disabled; any other value, including an empty one, shows as
				// enabled. The flag blocks below follow the same rule.
				if(rebootpromptValue.toString().equals("0"))
					m.put(rebootpromptKey, m_resource.getString("agent.properties.disabled", locale));
				else
					m.put(rebootpromptKey, m_resource.getString("agent.properties.enabled", locale));
			}


			/*add secs after reboot time out property value*/
			String rebootTimeOutKey = m_resource.getString("RebootTimeOut", locale);
			Object rebootTimeOutValue = m.get(rebootTimeOutKey);
			if(null != rebootTimeOutValue)
			{
				m.remove(rebootTimeOutKey);
				// -1 shows as not applicable; otherwise the seconds label is appended, so "30"
				// becomes "30" followed by that label.
				if(rebootTimeOutValue.toString().equals("-1"))
					m.put(rebootTimeOutKey, m_resource.getString("agent.properties.notapplicable", locale));
				else
					m.put(rebootTimeOutKey, rebootTimeOutValue.toString()
							+ " " + m_resource.getString("agent.seconds", locale));
			}
			
			
			/*change agent ping enable and disable to enabled and disabled*/
			String netSenseKey = m_resource.getString("bEnableAgentPing", locale);
			Object netSenseValue = m.get(netSenseKey);
			if(null != netSenseValue)
			{
				m.remove(netSenseKey);
				if(netSenseValue.toString().equals("0"))
					m.put(netSenseKey, m_resource.getString("agent.properties.disabled", locale));
				else
					m.put(netSenseKey, m_resource.getString("agent.properties.enabled", locale));
			}
			
			/*change showagentui enable and disable to enabled and disabled*/
			String agentUIKey = m_resource.getString("ShowAgentUI", locale);
			Object agentUIValue = m.get(agentUIKey);
			if(null != agentUIValue)
			{
				m.remove(agentUIKey);
				if(agentUIValue.toString().equals("0"))
					m.put(agentUIKey, m_resource.getString("agent.properties.disabled", locale));
				else
					m.put(agentUIKey, m_resource.getString("agent.properties.enabled", locale));
			}
			
			/*change SuperAgent enable and disable to enabled and disabled*/
			String agentSuperAgentKey = m_resource.getString("bEnableSuperAgent", locale);
			Object agentSuperAgentValue = m.get(agentSuperAgentKey);
			if(null != agentSuperAgentValue)
			{
				m.remove(agentSuperAgentKey);
				if(agentSuperAgentValue.toString().equals("0"))
					m.put(agentSuperAgentKey, m_resource.getString("agent.properties.disabled", locale));
				else
					m.put(agentSuperAgentKey, m_resource.getString("agent.properties.enabled", locale));
			}
			
			
			/*change SuperAgentRepository enable and disable to enabled and disabled*/
			String agentSuperAgentRepositoryKey = m_resource.getString("bEnableSuperAgentRepository", locale);
			Object agentSuperAgentRepositoryValue = m.get(agentSuperAgentRepositoryKey);
			if(null != agentSuperAgentRepositoryValue)
			{
				m.remove(agentSuperAgentRepositoryKey);
				if(agentSuperAgentRepositoryValue.toString().equals("0"))
					m.put(agentSuperAgentRepositoryKey, m_resource.getString("agent.properties.disabled", locale));
				else
					m.put(agentSuperAgentRepositoryKey, m_resource.getString("agent.properties.enabled", locale));
			}
			
			
			/*virtual directory*/
			String virtualDirectoryKey = m_resource.getString("VirtualDirectory", locale);
			Object virtualDirectoryValue = m.get(virtualDirectoryKey);
			if(null != virtualDirectoryValue)
			{
				m.remove(virtualDirectoryKey);
				// Same empty-to-not-applicable rule as the hotfix value.
				if(virtualDirectoryValue.equals("")){
					m.remove(virtualDirectoryKey);
					m.put(virtualDirectoryKey, m_resource.getString("agent.properties.notapplicable", locale));
				}
				else
					m.put(virtualDirectoryKey, virtualDirectoryValue.toString());
			}
			
			
		}
		catch (Exception e)
		{
			// A failure part way leaves earlier rewrites done and later ones not, so the page may
			// mix raw and formatted values.
			m_log.error("Error in displaying detail MSA properties , "+ e.getMessage());
		}
		finally
		{
			DatabaseUtil.close(con);
		}

		// Set even when the query fails, so either page always gets a title and button texts.
		request.setAttribute("MSADetailPropsTitle", m_resource.getString("agent.properties.detail.header", locale) + " "+nodeName);
		request.setAttribute("CloseButtonText", m_resource.getString("agent.close.button.text", locale));
		request.setAttribute("BackButtonText", m_resource.getString("agent.back.button.text", locale));
		request.setAttribute("msaPropsMap", m);
		if (entryExist == false)
			return ActionResponse.forward("/EPOAGENTMETA", "/WEB-INF/jsp/no_msa_props_detail.jsp");
		else
			return ActionResponse.forward("/EPOAGENTMETA", "/WEB-INF/jsp/show_msa_props_detail.jsp");
	}
	
}
