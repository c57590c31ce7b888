/*
 * Base class of the web tests. Before each test it starts a Host with a new in-memory H2 database
 * loaded from the sample data script, and it stops the host afterwards, so every test starts from
 * the sample data. Tests talk to the host over HTTP with get, post and save, through one client
 * whose cookie manager keeps the session across requests. They read or change stored data with
 * query, update, policySettings and taskSettings, which reach the database through OrionCore, not
 * HTTP.
 */
package com.zenrivio;

import com.zenrivio.orion.core.OrionCore;
import com.zenrivio.orion.standin.Host;

import java.net.CookieManager;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;
import java.util.TreeMap;
import java.util.function.Consumer;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

/** Starts the stand-in host on a free port with a fresh in-memory database of the sample data. */
public abstract class HostTest
{
    /**
     * Counts the databases started in this JVM so that each host gets a new name.
     * DB_CLOSE_DELAY=-1 keeps an in-memory H2 database alive until the JVM ends, so a reused name
     * would see an earlier test's data.
     */
    private static int s_databases = 0;

    private Host m_host;
    private String m_base;
    /**
     * One client per test instance; its CookieManager carries cookies, such as a session, between
     * the requests of one test.
     */
    private final HttpClient m_client = HttpClient.newBuilder().cookieHandler(new CookieManager()).build();

    /** One answer: its status and its page. */
    public static class Page
    {
        public final int status;
        public final String body;

        Page(int status, String body)
        {
            this.status = status;
            this.body = body;
        }
    }

    @BeforeEach
    void startHost() throws Exception
    {
        m_host = new Host();
        // Port 0 asks for a free port, and start returns the one bound. NON_KEYWORDS=VALUE lets H2
        // accept Value as a column name, which the settings queries use.
        int port = m_host.start(0, "jdbc:h2:mem:test" + (++s_databases) + ";DB_CLOSE_DELAY=-1;NON_KEYWORDS=VALUE", "stubs/sample-data.sql");
        m_base = "http://localhost:" + port;
    }

    @AfterEach
    void stopHost() throws Exception
    {
        m_host.stop();
    }

    protected Page get(String path) throws Exception
    {
        // The HTTP client returns error statuses instead of throwing, so tests can assert a 500.
        HttpResponse<String> response = m_client.send(HttpRequest.newBuilder(URI.create(m_base + path)).build(), HttpResponse.BodyHandlers.ofString());
        return new Page(response.statusCode(), response.body());
    }

    protected Page post(String path, Map<String, List<String>> form) throws Exception
    {
        StringJoiner body = new StringJoiner("&");
        // Each value of a field is sent as its own name=value pair, both parts URL-encoded as
        // UTF-8, in the map's order.
        for (Map.Entry<String, List<String>> field : form.entrySet()) {
            for (String value : field.getValue())
                body.add(URLEncoder.encode(field.getKey(), StandardCharsets.UTF_8) + "=" + URLEncoder.encode(value, StandardCharsets.UTF_8));
        }
        HttpRequest request = HttpRequest.newBuilder(URI.create(m_base + path))
            .header("Content-Type", "application/x-www-form-urlencoded")
            .POST(HttpRequest.BodyPublishers.ofString(body.toString())).build();
        HttpResponse<String> response = m_client.send(request, HttpResponse.BodyHandlers.ofString());
        return new Page(response.statusCode(), response.body());
    }

    /** Opens the page with save=, then posts its form as filled in by the caller; answers the post. */
    protected Page save(String path, Consumer<Form> edit) throws Exception
    {
        Form form = Form.of(get(path).body);
        edit.accept(form);
        // The action must be a path, since post appends it to the base URL.
        return post(form.action, form.fields);
    }

    protected static Map<String, String> query(String sql, Object... args) throws Exception
    {
        // Rows become a map sorted by column 1, with column 2 as the value. A repeated key keeps
        // the last row, and further columns are ignored.
        Map<String, String> rows = new TreeMap<String, String>();
        try (Connection conn = OrionCore.getDb().getConnection()) {
            PreparedStatement st = conn.prepareStatement(sql);
            // Arguments bind to the ? placeholders in order, from index 1.
            for (int i = 0; i < args.length; i++)
                st.setObject(i + 1, args[i]);
            ResultSet rs = st.executeQuery();
            while (rs.next())
                rows.put(rs.getString(1), rs.getString(2));
        }
        return rows;
    }

    protected static void update(String sql, Object... args) throws Exception
    {
        try (Connection conn = OrionCore.getDb().getConnection()) {
            PreparedStatement st = conn.prepareStatement(sql);
            for (int i = 0; i < args.length; i++)
                st.setObject(i + 1, args[i]);
            st.executeUpdate();
            conn.commit();
        }
    }

    /** A stored policy's settings, as "Section/Name" to value. */
    protected static Map<String, String> policySettings(int id) throws Exception
    {
        // The key joins section and setting name with '/', as in InetManager/DisabledSiteNum.
        return query("SELECT SectionName || '/' || SettingName, Value FROM EPOPolicySettingValues WHERE PolicySettingsID = ?", id);
    }

    /** A stored task's settings, as "Section/Name" to value. */
    protected static Map<String, String> taskSettings(int id) throws Exception
    {
        // Section names may hold a backslash, as in Uninstall\EPOAGENTMETA/BuildVersion.
        return query("SELECT SectionName || '/' || SettingName, Value FROM EPOTaskSettingValues WHERE TaskID = ?", id);
    }
}
