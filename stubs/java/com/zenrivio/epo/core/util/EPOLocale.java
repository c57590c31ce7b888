// Stand-in for the host's EPOLocale: the Windows locale id of a locale.
package com.zenrivio.epo.core.util;

import java.util.Locale;

public class EPOLocale
{
    public static int getLocaleIDIntForLocale(Locale locale)
    {
        String language = locale.getLanguage();
        if (language.equals("de")) return 0x0407;
        if (language.equals("fr")) return 0x040c;
        if (language.equals("ja")) return 0x0411;
        if (language.equals("es")) return 0x040a;
        return 0x0409;
    }
}
