// Stand-in for the host's own web context (/core): repository edits that notify the plug-ins,
// the node's product properties page through the plug-ins' formatters, and the host page script.
package com.zenrivio.orion.standin;

import com.zenrivio.epo.computermgmt.ui.extensions.ProductSettingsFormatterImpl;
import com.zenrivio.epo.repositorymgmt.model.RepositoryDeletedNotifyEvent;
import com.zenrivio.epo.repositorymgmt.model.RepositoryEditedNotifyEvent;
import com.zenrivio.epo.repositorymgmt.model.RepositoryVO;
import com.zenrivio.orion.core.OrionCore;
import com.zenrivio.orion.core.db.base.DatabaseUtil;
import com.zenrivio.orion.core.event.OrionEvent;
import com.zenrivio.orion.core.event.OrionEventListener;
import com.zenrivio.orion.core.servlet.util.UserUtil;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Collection;
import java.util.Locale;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringEscapeUtils;
import org.springframework.context.ApplicationContext;

public class CoreServlet extends HttpServlet
{
    private final Collection<? extends ApplicationContext> m_plugins;
    private final File m_root;

    public CoreServlet(Collection<? extends ApplicationContext> plugins, File root)
    {
        m_plugins = plugins;
        m_root = root;
    }

    protected void service(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException
    {
        String path = request.getPathInfo() == null ? "/" : request.getPathInfo();
        response.setContentType("text/html");
        try {
            if (path.equals("/RepositoryEdit.do")) {
                RepositoryVO repository = changeRepository(request.getParameter("name"), request.getParameter("newName"));
                notifyPlugins(new RepositoryEditedNotifyEvent(repository), RepositoryEditedNotifyEvent.pluginID);
                response.getWriter().write("<html><body><p>Repository " + escape(request.getParameter("name")) + " renamed</p></body></html>");
            }
            else if (path.equals("/RepositoryDelete.do")) {
                RepositoryVO repository = changeRepository(request.getParameter("name"), null);
                notifyPlugins(new RepositoryDeletedNotifyEvent(repository), RepositoryDeletedNotifyEvent.pluginID);
                response.getWriter().write("<html><body><p>Repository " + escape(request.getParameter("name")) + " deleted</p></body></html>");
            }
            else if (path.equals("/ProductProperties.do")) {
                productProperties(Integer.parseInt(request.getParameter("uid")), UserUtil.getOrionUser(request).getLocale(), response.getWriter());
            }
            else if (!path.contains("..") && new File(m_root, path).isFile()) {
                response.setContentType("text/javascript");
                response.getOutputStream().write(Files.readAllBytes(new File(m_root, path).toPath()));
            }
            else {
                response.sendError(HttpServletResponse.SC_NOT_FOUND, path);
            }
        }
        catch (Exception e) {
            throw new ServletException(e.getMessage(), e);
        }
    }

    private static String escape(String text)
    {
        return StringEscapeUtils.escapeHtml(text);
    }

    /** Renames the repository, or deletes it where newName is null; answers the repository as it now is. */
    private static RepositoryVO changeRepository(String name, String newName) throws Exception
    {
        Connection conn = OrionCore.getDb().getConnection();
        try {
            PreparedStatement st = conn.prepareStatement("SELECT RepositoryType, Fallback FROM EPORepositories WHERE Name = ?");
            st.setString(1, name);
            ResultSet rs = st.executeQuery();
            if (!rs.next())
                throw new ServletException("No repository " + name);
            RepositoryVO repository = new RepositoryVO(newName == null ? name : newName, rs.getInt(1), rs.getBoolean(2));
            if (newName == null) {
                st = conn.prepareStatement("DELETE FROM EPORepositories WHERE Name = ?");
                st.setString(1, name);
            }
            else {
                st = conn.prepareStatement("UPDATE EPORepositories SET Name = ? WHERE Name = ?");
                st.setString(1, newName);
                st.setString(2, name);
            }
            st.executeUpdate();
            conn.commit();
            return repository;
        }
        finally {
            DatabaseUtil.close(conn);
        }
    }

    /** Sends the event to every plug-in bean that listens to the sending plug-in. */
    private void notifyPlugins(OrionEvent event, String pluginID) throws Exception
    {
        for (ApplicationContext plugin : m_plugins) {
            for (OrionEventListener listener : plugin.getBeansOfType(OrionEventListener.class).values()) {
                if (pluginID.equals(listener.getPluginID()))
                    listener.eventOccurred(event);
            }
        }
    }

    private ProductSettingsFormatterImpl formatterFor(String productCode)
    {
        for (ApplicationContext plugin : m_plugins) {
            for (ProductSettingsFormatterImpl formatter : plugin.getBeansOfType(ProductSettingsFormatterImpl.class).values()) {
                if (formatter.canFormatForThisProduct(productCode))
                    return formatter;
            }
        }
        return new ProductSettingsFormatterImpl();
    }

    /** The node's products, each with its sections and settings as its plug-in formats them. */
    private void productProperties(int uid, Locale locale, PrintWriter out) throws Exception
    {
        Connection conn = OrionCore.getDb().getConnection();
        try {
            PreparedStatement st = conn.prepareStatement("SELECT NodeName FROM EPOLeafNode WHERE AutoID = ?");
            st.setInt(1, uid);
            ResultSet rs = st.executeQuery();
            out.write("<html><body><h1>" + escape(rs.next() ? rs.getString(1) : "") + "</h1>\n");
            st = conn.prepareStatement("SELECT AutoID, ProductCode FROM EPOProductProperties WHERE ParentID = ? ORDER BY AutoID");
            st.setInt(1, uid);
            ResultSet products = st.executeQuery();
            while (products.next()) {
                String productCode = products.getString(2);
                ProductSettingsFormatterImpl formatter = formatterFor(productCode);
                out.write("<h2>" + escape(productCode) + "</h2>\n<table>\n");
                st = conn.prepareStatement("SELECT SectionName, SettingName, Value FROM EPOProductSettings WHERE ParentID = ? ORDER BY SectionName, SettingName");
                st.setInt(1, products.getInt(1));
                ResultSet settings = st.executeQuery();
                String section = null;
                while (settings.next()) {
                    if (!settings.getString(1).equals(section)) {
                        section = settings.getString(1);
                        out.write("<tr><th colspan=\"2\">" + escape(formatter.formatSectionName(section, locale)) + "</th></tr>\n");
                    }
                    out.write("<tr><td>" + escape(formatter.formatSettingName(section, settings.getString(2), locale)) + "</td><td>"
                              + escape(formatter.formatValue(section, settings.getString(2), settings.getString(3), locale)) + "</td></tr>\n");
                }
                out.write("</table>\n");
            }
            out.write("</body></html>\n");
        }
        finally {
            DatabaseUtil.close(conn);
        }
    }
}
