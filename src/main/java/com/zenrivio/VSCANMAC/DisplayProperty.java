/*
 * Formats product-settings labels for the product code "VSCANMAC8610" alone, turning section and
 * setting ids into localized text through the Resource given to setResource. The resource starts
 * as null, so setResource must run before either format method.
 */
package com.zenrivio.VSCANMAC;

import com.zenrivio.epo.computermgmt.ui.extensions.ProductSettingsFormatterImpl;
import com.zenrivio.orion.core.util.resource.Resource;

import java.util.Locale;

public class DisplayProperty
extends ProductSettingsFormatterImpl
{
	private Resource m_resource = null;

	public boolean canFormatForThisProduct(String productCode)
	{
		if (productCode.equals("VSCANMAC8610"))
		{
			return true;
		}
		return false;
	}

	public String formatSectionName(String sectionId, Locale locale)
	{
		return this.m_resource.getString(sectionId, locale);
	}

	/**
	 * Only settingId is looked up; sectionId is ignored, so one setting id gets the same label in
	 * every section.
	 */
	public String formatSettingName(String sectionId, String settingId, Locale locale)
	{
		return this.m_resource.getString(settingId, locale);
	}

	public Resource getResource()
	{
		return this.m_resource;
	}

	public void setResource(Resource resource)
	{
		this.m_resource = resource;
	}
}
