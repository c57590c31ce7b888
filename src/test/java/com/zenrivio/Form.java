/*
 * Turns a page's HTML into the form's action and the name-to-values map its form would post, using
 * regular expressions over the tags rather than an HTML parser. Form.of walks input, select,
 * option and template tags in page order. Tests then change fields with set, read them with get,
 * and post fields to action through HostTest. set accepts only names the page contains, so a
 * misspelt field fails at once instead of being posted.
 */
package com.zenrivio;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang.StringEscapeUtils;

/** The fields that a browser would post from a page's form, before its scripts run. */
public class Form
{
    /**
     * Matches an opening or closing tag of interest, its attribute text, and the text up to the
     * next tag, which is an option's label.
     */
    private static final Pattern TAG = Pattern.compile("<(input|select|option|/select|template|/template)\\b([^>]*)>([^<]*)", Pattern.CASE_INSENSITIVE);
    /**
     * A name with an optional double- or single-quoted value; a bare attribute such as checked
     * leaves group 2 empty.
     */
    private static final Pattern ATTRIBUTE = Pattern.compile("([\\w.-]+)(?:=(\"[^\"]*\"|'[^']*'))?");

    /**
     * Action of the first form tag with a double-quoted action, or null if there is none.
     */
    public String action;
    /**
     * Keeps insertion order so fields post in page order; a name can hold several values.
     */
    public final Map<String, List<String>> fields = new LinkedHashMap<String, List<String>>();
    /** Every field name of the page, rows of templates ("_@ID") and unchecked boxes included. */
    private final Set<String> m_names = new HashSet<String>();

    public static Form of(String html)
    {
        Form form = new Form();
        Matcher action = Pattern.compile("<form[^>]*action=\"([^\"]*)\"").matcher(html);
        form.action = action.find() ? action.group(1) : null;
        // select holds the name of the select being read, and template says whether the scan is
        // inside a template; both carry state from tag to tag.
        String select = null;
        boolean template = false;
        Matcher tag = TAG.matcher(html);
        while (tag.find()) {
            String name = tag.group(1).toLowerCase();
            Map<String, String> attributes = attributes(tag.group(2));
            // Names are recorded before any skipping, so set also accepts disabled fields and
            // template fields.
            if (attributes.get("name") != null)
                form.m_names.add(attributes.get("name"));
            // A template tag starts skipping and its closing tag ends it, and disabled tags post
            // nothing. The first option of a select is kept until a selected one replaces it, as a
            // browser posts the first option when none is selected. An option's value attribute
            // wins over its label.
            if (name.equals("template") || name.equals("/template"))
                template = name.equals("template");
            else if (template || attributes.containsKey("disabled"))
                continue;
            else if (name.equals("select"))
                select = attributes.get("name");
            else if (name.equals("/select"))
                select = null;
            else if (name.equals("option") && select != null && (attributes.containsKey("selected") || !form.fields.containsKey(select)))
                form.fields.put(select, new ArrayList<String>(List.of( attributes.containsKey("value") ? attributes.get("value") : tag.group(3).trim())));
            else if (name.equals("input") && attributes.get("name") != null && !attributes.get("name").contains("@ID")) {
                // String.valueOf turns a missing type into "null", which falls through to the text
                // case. Names holding @ID belong to template rows and were skipped above.
                String type = String.valueOf(attributes.get("type")).toLowerCase();
                // Checked boxes and radios post their value, or "on" without one. Unchecked ones,
                // buttons and submits post nothing. Every other input posts its value or an empty
                // string.
                if ((type.equals("checkbox") || type.equals("radio")) && attributes.containsKey("checked"))
                    form.add(attributes.get("name"), attributes.containsKey("value") ? attributes.get("value") : "on");
                else if (!type.matches("checkbox|radio|button|submit"))
                    form.add(attributes.get("name"), attributes.containsKey("value") ? attributes.get("value") : "");
            }
        }
        return form;
    }

    /**
     * Parses one tag's attribute text: values lose their quotes and are HTML-unescaped, and a bare
     * attribute maps to an empty string. A later duplicate name overwrites an earlier one.
     */
    static Map<String, String> attributes(String text)
    {
        Map<String, String> attributes = new LinkedHashMap<String, String>();
        Matcher attribute = ATTRIBUTE.matcher(text);
        while (attribute.find()) {
            String value = attribute.group(2);
            attributes.put(attribute.group(1), value == null ? "" : StringEscapeUtils.unescapeHtml(value.substring(1, value.length() - 1)));
        }
        return attributes;
    }

    private void add(String name, String value)
    {
        // Appends, so a repeated name, such as several checked boxes, posts every value.
        fields.computeIfAbsent(name, k -> new ArrayList<String>()).add(value);
    }

    /** Fills in a field that the page has; a row's field may be one its template makes. */
    public void set(String name, String value)
    {
        // A numbered name such as select_location_3 is also accepted when the page has
        // select_location_@ID from a template. The field's values are then replaced by the one
        // given.
        if (!m_names.contains(name) && !m_names.contains(name.replaceAll("_\\d+$", "_@ID")))
            throw new IllegalArgumentException("the page has no field " + name);
        fields.put(name, new ArrayList<String>(List.of(value)));
    }

    public String get(String name)
    {
        // Null for a field the form lacks; for a field with several values, the first.
        return fields.containsKey(name) ? fields.get(name).get(0) : null;
    }
}
