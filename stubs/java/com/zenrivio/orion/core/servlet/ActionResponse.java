// Stand-in for the host's ActionResponse: render a module's page, or answer with nothing to show.
// The stand-in host renders the page in the module whose context ran the action.
package com.zenrivio.orion.core.servlet;

public class ActionResponse implements Response
{
    private final String m_path;

    private ActionResponse(String path)
    {
        m_path = path;
    }

    public static ActionResponse forward(String module, String path)
    {
        return new ActionResponse(path);
    }

    public static ActionResponse none()
    {
        return new ActionResponse(null);
    }

    /** The page to render; null for none(). */
    public String getPath()
    {
        return m_path;
    }
}
