// Stand-in for the host's ActionResponse: render a module's page, or answer with nothing to show.
package com.zenrivio.orion.core.servlet;

public class ActionResponse implements Response
{
    private final String m_module;
    private final String m_path;

    private ActionResponse(String module, String path)
    {
        m_module = module;
        m_path = path;
    }

    public static ActionResponse forward(String module, String path)
    {
        return new ActionResponse(module, path);
    }

    public static ActionResponse none()
    {
        return new ActionResponse(null, null);
    }

    /** The module's name without a leading '/'; null for none(). */
    public String getModule()
    {
        return m_module == null ? null : m_module.replaceFirst("^/", "");
    }

    public String getPath()
    {
        return m_path;
    }
}
