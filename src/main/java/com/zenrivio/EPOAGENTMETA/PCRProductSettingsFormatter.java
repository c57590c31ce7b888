/*
 * Formats the settings of the product whose id is exactly "PCR_____1000": section names, setting
 * names and most values are looked up in the injected resource for the given locale, while
 * Language values map fixed codes to language names. The resource must be set before any format
 * call.
 */
package com.zenrivio.EPOAGENTMETA;

import com.zenrivio.epo.computermgmt.ui.extensions.ProductSettingsFormatterImpl;
import com.zenrivio.orion.core.util.resource.Resource;

import java.util.Locale;

public class PCRProductSettingsFormatter extends ProductSettingsFormatterImpl {
	private Resource m_resource;
	
	public boolean canFormatForThisProduct(String productId) {
		//software id for PCR products is 'PCR_____1000'
		if(productId.equals("PCR_____1000")){
			return true;
		}
		return false;
	}
	
	public String formatSectionName(String sectionName, Locale locale){
		return m_resource.getString(sectionName, locale);
	}
	
	public String formatSettingName(String sectionName, String settingName, Locale locale){
		return m_resource.getString(settingName, locale);
	}
	
	public String formatValue(String sectionName, String settingName, String value, Locale locale){
		// Language values skip the resource; unlike the agent detail page, "0x0409" is not mapped
		// and passes through as stored.
		if(settingName.equals("Language")){
			if(value.equals("0409")){
				return "English";
			}else if(value.equals("0407")){
				return "German";
			}else if(value.equals("040c")){
				return "French";
			}else if(value.equals("0411")){
				return "Japanese";
			}else if(value.equals("040a")){
				return "Spanish";
			}
			return value;
		}
		return m_resource.getString(value, locale);
	}
	
	public Resource getResource() {
		return m_resource;
	}

	public void setResource(Resource m_resource) {
		this.m_resource = m_resource;
	}
}
