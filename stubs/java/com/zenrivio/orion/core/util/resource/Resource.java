// Stand-in for the host's Resource: a plug-in's resource bundle on the class path.
package com.zenrivio.orion.core.util.resource;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Resource
{
    private final String m_baseName;

    public Resource(String baseName)
    {
        m_baseName = baseName;
    }

    /** The text for key; the key itself where the bundle has none. */
    public String getString(String key, Locale locale)
    {
        try {
            return ResourceBundle.getBundle(m_baseName, locale, ResourceBundle.Control.getNoFallbackControl(ResourceBundle.Control.FORMAT_PROPERTIES)).getString(key);
        }
        catch (MissingResourceException e) {
            return key;
        }
    }

    public String formatString(String key, Locale locale, Object[] args)
    {
        return new MessageFormat(getString(key, locale), locale).format(args);
    }
}
