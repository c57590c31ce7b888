// Stand-in for the host's web context of one plug-in module: runs its actions, renders its pages
// and serves its static files, with the host's policy, task and save-form parts around them.
package com.zenrivio.orion.standin;

import com.zenrivio.epo.policy.model.PolicyObject;
import com.zenrivio.epo.policy.services.EPOPolicyServices;
import com.zenrivio.epo.task.model.TaskSettings;
import com.zenrivio.orion.core.OrionCore;
import com.zenrivio.orion.core.auth.OrionUser;
import com.zenrivio.orion.core.db.base.DatabaseUtil;
import com.zenrivio.orion.core.servlet.ActionResponse;
import com.zenrivio.orion.core.servlet.util.UserUtil;
import com.zenrivio.orion.core.ui.tags.MessageTag;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.servlet.Servlet;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.jasper.compiler.JspUtil;
import org.apache.log4j.Logger;
import org.springframework.context.ApplicationContext;

public class ModuleServlet extends HttpServlet
{
    /** The request parameters that the host carries into its save form. */
    private static final String[] HOST_PARAMETERS = { "poid", "taskId" };

    private final String m_module;
    private final File m_root;
    private final ApplicationContext m_plugin;
    private final Map<String, Servlet> m_pages = new ConcurrentHashMap<String, Servlet>();

    public ModuleServlet(String module, File root, ApplicationContext plugin)
    {
        m_module = module;
        m_root = root;
        m_plugin = plugin;
    }

    public void init() throws ServletException
    {
        getServletContext().setAttribute(MessageTag.RESOURCE_ATTRIBUTE, m_plugin.getBean("resource"));
    }

    protected void service(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException
    {
        String path = request.getPathInfo() == null ? "/" : request.getPathInfo();
        boolean get = "GET".equals(request.getMethod());
        OrionUser user = UserUtil.getOrionUser(request);
        try {
            if (request.getParameter("poid") != null)
                request.setAttribute("epoPolicyObject", loadPolicyObject(Integer.parseInt(request.getParameter("poid"))));
            if (get && request.getParameter("taskId") != null)
                loadTask(Integer.parseInt(request.getParameter("taskId")), user);

            if (path.endsWith(".do")) {
                ActionResponse result = runAction(path.substring(1, path.length() - 3), request, response);
                if (!get && request.getParameter("taskId") != null && user.getAttribute("epoTaskSettings") != null)
                    storeTask(Integer.parseInt(request.getParameter("taskId")), (TaskSettings)user.getAttribute("epoTaskSettings"));
                if (result.getPath() == null) {
                    response.setContentType("text/html");
                    response.getWriter().write("<html><body><p id=\"saved\">saved</p></body></html>");
                }
                else {
                    render(result.getPath(), request, response);
                }
            }
            else if (path.endsWith(".jsp")) {
                render(path, request, response);
            }
            else {
                serveStatic(path, response);
            }
        }
        catch (Exception e) {
            // the console shows what the action's exception says
            Logger.getLogger(getClass()).error(path, e);
            response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR, e.getMessage());
        }
    }

    /** Calls validate(request) where the bean has it, then the named method. */
    private ActionResponse runAction(String action, HttpServletRequest request, HttpServletResponse response) throws Exception
    {
        int dot = action.indexOf('.');
        Object bean = m_plugin.getBean(action.substring(0, dot));
        try {
            try {
                bean.getClass().getMethod("validate", HttpServletRequest.class).invoke(bean, request);
            }
            catch (NoSuchMethodException e) {
                // nothing to validate
            }
            Method method = bean.getClass().getMethod(action.substring(dot + 1), HttpServletRequest.class, HttpServletResponse.class);
            return (ActionResponse)method.invoke(bean, request, response);
        }
        catch (InvocationTargetException e) {
            throw e.getCause() instanceof Exception ? (Exception)e.getCause() : e;
        }
    }

    /** Renders the page whose class Jasper made from path; on a GET with save=, inside the host's form. */
    private void render(String path, HttpServletRequest request, HttpServletResponse response) throws Exception
    {
        Servlet page = m_pages.get(path);
        if (page == null) {
            int slash = path.lastIndexOf('/');
            String pkg = "org.apache.jsp" + (slash > 0 ? "." + JspUtil.makeJavaPackage(path.substring(0, slash)) : "");
            Class<?> pageClass;
            try {
                pageClass = Class.forName(pkg + "." + JspUtil.makeJavaIdentifier(path.substring(slash + 1)));
            }
            catch (ClassNotFoundException e) {
                response.sendError(HttpServletResponse.SC_NOT_FOUND, path);
                return;
            }
            page = (Servlet)pageClass.getDeclaredConstructor().newInstance();
            page.init(getServletConfig());
            m_pages.put(path, page);
        }
        String save = request.getParameter("save");
        if (save == null || !"GET".equals(request.getMethod())) {
            page.service(request, response);
            return;
        }
        response.setContentType("text/html");
        PrintWriter out = response.getWriter();
        out.write("<form id=\"orionForm\" method=\"post\" action=\"/" + m_module + "/" + StringEscapeUtils.escapeHtml(save) + ".do\">\n");
        for (String name : HOST_PARAMETERS) {
            if (request.getParameter(name) != null)
                out.write("<input type=\"hidden\" name=\"" + name + "\" value=\"" + StringEscapeUtils.escapeHtml(request.getParameter(name)) + "\">\n");
        }
        page.service(request, response);
        out.write("\n<input type=\"submit\" id=\"orionSave\" value=\"Save\">\n</form>\n");
    }

    private void serveStatic(String path, HttpServletResponse response) throws IOException
    {
        File file = new File(m_root, path);
        if (path.contains("..") || path.toUpperCase().startsWith("/WEB-INF") || !file.isFile()) {
            response.sendError(HttpServletResponse.SC_NOT_FOUND, path);
            return;
        }
        response.setContentType(path.endsWith(".js") ? "text/javascript" : getServletContext().getMimeType(path));
        response.getOutputStream().write(Files.readAllBytes(file.toPath()));
    }

    /** The policy object with its settings, as the host's policy editor hands it to a plug-in. */
    static PolicyObject loadPolicyObject(int poid) throws Exception
    {
        Connection conn = OrionCore.getDb().getConnection();
        try {
            PolicyObject po = new PolicyObject(poid);
            PreparedStatement st = conn.prepareStatement("SELECT PolicySettingsID FROM EPOPolicyObjectToSettings WHERE PolicyObjectID = ?");
            st.setInt(1, poid);
            ResultSet rs = st.executeQuery();
            while (rs.next())
                po.getPolicySettingsList().add(new EPOPolicyServices().getPolicySettingsById(conn, null, rs.getInt(1), true));
            return po;
        }
        finally {
            DatabaseUtil.close(conn);
        }
    }

    /** Puts the task's settings and flags in the user's attributes, as the host's task editor does. */
    static void loadTask(int taskId, OrionUser user) throws Exception
    {
        Connection conn = OrionCore.getDb().getConnection();
        try {
            PreparedStatement st = conn.prepareStatement("SELECT Platform, InheritSettings, ReadOnly FROM EPOTasks WHERE TaskID = ?");
            st.setInt(1, taskId);
            ResultSet rs = st.executeQuery();
            if (!rs.next())
                throw new ServletException("No task " + taskId);
            user.setAttribute("epoTaskPlatform", rs.getString(1));
            user.setAttribute("epoInheritTaskSettings", String.valueOf(rs.getBoolean(2)));
            user.setAttribute("epoReadOnlyTask", String.valueOf(rs.getBoolean(3)));
            user.setAttribute("epoMapClientTask", new HashMap());
            TaskSettings settings = new TaskSettings();
            st = conn.prepareStatement("SELECT SectionName, SettingName, Value FROM EPOTaskSettingValues WHERE TaskID = ? ORDER BY SectionName, SettingName");
            st.setInt(1, taskId);
            rs = st.executeQuery();
            while (rs.next())
                settings.addSetting(rs.getString(1), rs.getString(2), rs.getString(3));
            user.setAttribute("epoTaskSettings", settings);
        }
        finally {
            DatabaseUtil.close(conn);
        }
    }

    static void storeTask(int taskId, TaskSettings settings) throws Exception
    {
        Connection conn = OrionCore.getDb().getConnection();
        try {
            PreparedStatement st = conn.prepareStatement("DELETE FROM EPOTaskSettingValues WHERE TaskID = ?");
            st.setInt(1, taskId);
            st.executeUpdate();
            st = conn.prepareStatement("INSERT INTO EPOTaskSettingValues (TaskID, SectionName, SettingName, Value) VALUES (?, ?, ?, ?)");
            for (Map.Entry<String, TaskSettings.Section> section : settings.getSections().entrySet()) {
                for (Map.Entry<String, String> setting : section.getValue().getSettings().entrySet()) {
                    st.setInt(1, taskId);
                    st.setString(2, section.getKey());
                    st.setString(3, setting.getKey());
                    st.setString(4, setting.getValue());
                    st.executeUpdate();
                }
            }
            conn.commit();
        }
        finally {
            DatabaseUtil.close(conn);
        }
    }
}
