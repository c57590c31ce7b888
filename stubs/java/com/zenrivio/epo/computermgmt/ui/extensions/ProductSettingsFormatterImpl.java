// Stand-in for the host's ProductSettingsFormatterImpl: the base of a plug-in's formatter of the
// product settings that the node properties page shows; the defaults leave names and values as
// they are.
package com.zenrivio.epo.computermgmt.ui.extensions;

import java.util.Locale;

public class ProductSettingsFormatterImpl
{
    public boolean canFormatForThisProduct(String productCode)
    {
        return false;
    }

    public String formatSectionName(String sectionName, Locale locale)
    {
        return sectionName;
    }

    public String formatSettingName(String sectionName, String settingName, Locale locale)
    {
        return settingName;
    }

    public String formatValue(String sectionName, String settingName, String value, Locale locale)
    {
        return value;
    }
}
