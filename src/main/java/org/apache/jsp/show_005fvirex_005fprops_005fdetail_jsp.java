/*
 * Renders a detail page that lists name/value pairs from a map as table rows, under a title and
 * above Back and Close buttons. _jspService opens a page context and calls renderCore. From there,
 * each container tag gets a fragment helper whose discriminator selects the body to render.
 * Control nests from Core into a head script and a body, then into navigation and content, a
 * vertical box, the title, a horizontal box holding the rows, and a footer with the buttons. The
 * title, the map and the button texts come from EL lookups of VirexDetailPropsTitle,
 * VirexPropsMap, BackButtonText and CloseButtonText, which this code only reads. Only the forEach
 * handler is pooled; every other tag is created fresh for each use.
 */
package org.apache.jsp;

import com.zenrivio.orion.core.ui.tags.component.FooterBar;
import com.zenrivio.orion.core.ui.tags.component.TitleBar;
import com.zenrivio.orion.core.ui.tags.core.Content;
import com.zenrivio.orion.core.ui.tags.core.Core;
import com.zenrivio.orion.core.ui.tags.core.CoreBody;
import com.zenrivio.orion.core.ui.tags.core.CoreHead;
import com.zenrivio.orion.core.ui.tags.core.Navigation;
import com.zenrivio.orion.core.ui.tags.input.Button;
import com.zenrivio.orion.core.ui.tags.layout.HBox;
import com.zenrivio.orion.core.ui.tags.layout.VBox;

import java.io.IOException;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspContext;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.SkipPageException;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.JspTag;
import javax.servlet.jsp.tagext.SimpleTag;
import javax.servlet.jsp.tagext.Tag;
import javax.servlet.jsp.tagext.TagAdapter;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspFragmentHelper;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.PageContextImpl;
import org.apache.jasper.runtime.TagHandlerPool;
import org.apache.taglibs.standard.functions.Functions;
import org.apache.taglibs.standard.tag.rt.core.ForEachTag;

public final class show_005fvirex_005fprops_005fdetail_jsp extends HttpJspBase implements JspSourceDependent {

    /** File dependencies */
    private static List dependants;

    /** Tag handler pools */
    private TagHandlerPool forEachPool;

    public Object getDependants()
    {
        return dependants;
    }

    public void _jspInit() {

        // This is the only pool; _jspDestroy must release it, and renderForEach returns each
        // handler to it in a finally block.
        forEachPool = TagHandlerPool.getTagHandlerPool(getServletConfig());

    }

    public void _jspDestroy() {

        forEachPool.release();

    }

    public void _jspService(final HttpServletRequest request, final HttpServletResponse response) throws IOException, ServletException {
        JspFactory factory = null;
        JspWriter out = null;
        PageContext _jspx_page_context = null;


        try
        {
            factory = JspFactory.getDefaultFactory();
            response.setContentType("text/html");
            // Arguments: no error page URL, a session is joined or created, an 8192-byte buffer,
            // and auto-flush on.
            _jspx_page_context = factory.getPageContext(this, request, response, null, true, 8192, true);
            out =  _jspx_page_context.getOut();
            out.write("\n\n\n\n\n ");

// renderCore either returns false or throws, so the trailing markup below is written whenever
// rendering succeeds.
if (renderCore(_jspx_page_context)) return;

            out.write("\n<!--Copyright (C) 2007 Example Vendor Corp.  All rights reserved.-->\n");

        }
        catch (final Throwable t)
        {
            // A SkipPageException ends the request quietly; any other failure clears unflushed
            // buffered output and goes to the page context's error handling.
            if (!(t instanceof SkipPageException))
            {
                if (out != null && out.getBufferSize() != 0) out.clearBuffer();
                if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
            }
        }
        finally
        {
            // This runs on every path, so the page context is released to the factory even when
            // rendering fails.
            if (factory != null) factory.releasePageContext(_jspx_page_context);
        }

    }

    private boolean renderCore(final PageContext _jspx_page_context) throws Throwable
    {

        Core jspx_th_core_Core_0 = new Core();
        jspx_th_core_Core_0.setJspContext(_jspx_page_context);

        // Fragment 0 is the whole page body: invoke0 renders the head first and then the body.
        jspx_th_core_Core_0.setJspBody(new ShowVirexPropsDetailJspHelper(0, _jspx_page_context, jspx_th_core_Core_0, null));
        jspx_th_core_Core_0.doTag();
        return false;
    }


    private boolean renderCoreHead(final JspTag _jspx_th_core_Core_0, final PageContext _jspx_page_context) throws Throwable
    {
        final JspTag parent = _jspx_th_core_Core_0;

        CoreHead jspx_th_core_head_0 = new CoreHead();
        jspx_th_core_head_0.setJspContext(_jspx_page_context);

        jspx_th_core_head_0.setParent(parent);

        // Fragment 1 writes the script that defines _doBack and _doClose, the function names used
        // as onclick values by the footer buttons.
        jspx_th_core_head_0.setJspBody(new ShowVirexPropsDetailJspHelper(1, _jspx_page_context, jspx_th_core_head_0, null));
        jspx_th_core_head_0.doTag();
        return false;
    }

    private boolean renderCoreBody(final JspTag _jspx_th_core_Core_0, final PageContext _jspx_page_context) throws Throwable
    {
        final JspTag parent = _jspx_th_core_Core_0;

        CoreBody jspx_th_core_body_0 = new CoreBody();
        jspx_th_core_body_0.setJspContext(_jspx_page_context);

        jspx_th_core_body_0.setParent(parent);

        // Fragment 2 renders the navigation tag first and then the content area.
        jspx_th_core_body_0.setJspBody(new ShowVirexPropsDetailJspHelper(2, _jspx_page_context, jspx_th_core_body_0, null));
        jspx_th_core_body_0.doTag();
        return false;
    }

    private boolean renderNavigation(final JspTag _jspx_th_core_body_0, final PageContext _jspx_page_context) throws Throwable
    {
        final JspTag parent = _jspx_th_core_body_0;

        Navigation jspx_th_core_navigation_0 = new Navigation();
        jspx_th_core_navigation_0.setJspContext(_jspx_page_context);

        jspx_th_core_navigation_0.setParent(parent);
        // Navigation is given no body fragment, so only what the tag itself produces is written.
        jspx_th_core_navigation_0.doTag();
        return false;
    }

    private boolean renderContent(final JspTag _jspx_th_core_body_0, final PageContext _jspx_page_context) throws Throwable
    {
        final JspTag parent = _jspx_th_core_body_0;

        Content jspx_th_core_content_0 = new Content();
        jspx_th_core_content_0.setJspContext(_jspx_page_context);

        jspx_th_core_content_0.setParent(parent);

        // Fragment 3 places the single vertical box inside the content area.
        jspx_th_core_content_0.setJspBody(new ShowVirexPropsDetailJspHelper(3, _jspx_page_context, jspx_th_core_content_0, null));
        jspx_th_core_content_0.doTag();
        return false;
    }

    private boolean renderVBox(final JspTag _jspx_th_core_content_0, final PageContext _jspx_page_context) throws Throwable
    {
        final JspTag parent = _jspx_th_core_content_0;

        VBox jspx_th_layout_VBox_0 = new VBox();
        jspx_th_layout_VBox_0.setJspContext(_jspx_page_context);

        jspx_th_layout_VBox_0.setParent(parent);

        jspx_th_layout_VBox_0.setWidth("200");

        // Fragment 4 fills this column, whose width attribute is "200", with the title bar, the
        // box of rows and the footer, in that order.
        jspx_th_layout_VBox_0.setJspBody(new ShowVirexPropsDetailJspHelper(4, _jspx_page_context, jspx_th_layout_VBox_0, null));
        jspx_th_layout_VBox_0.doTag();
        return false;
    }


    private boolean renderTitleBar(final JspTag _jspx_th_layout_VBox_0, final PageContext _jspx_page_context) throws Throwable
    {
        final JspTag parent = _jspx_th_layout_VBox_0;

        TitleBar jspx_th_component_TitleBar_0 = new TitleBar();
        jspx_th_component_TitleBar_0.setJspContext(_jspx_page_context);

        jspx_th_component_TitleBar_0.setParent(parent);

        jspx_th_component_TitleBar_0.setId("VirexDetailProps");

        // If VirexDetailPropsTitle is not found, EL coerces it to an empty string and the title
        // bar shows no text.
        jspx_th_component_TitleBar_0.setText((java.lang.String) PageContextImpl.proprietaryEvaluate("${VirexDetailPropsTitle}", java.lang.String.class, _jspx_page_context, null, false));
        jspx_th_component_TitleBar_0.doTag();
        return false;
    }

    private boolean renderHBox(final JspTag _jspx_th_layout_VBox_0, final PageContext _jspx_page_context) throws Throwable
    {
        final JspTag parent = _jspx_th_layout_VBox_0;

        HBox jspx_th_layout_HBox_0 = new HBox();
        jspx_th_layout_HBox_0.setJspContext(_jspx_page_context);

        jspx_th_layout_HBox_0.setParent(parent);

        jspx_th_layout_HBox_0.setHeight("auto");

        // Fragment 5 writes the opening and closing table tags around the forEach, so every row
        // lands inside one table.
        jspx_th_layout_HBox_0.setJspBody(new ShowVirexPropsDetailJspHelper(5, _jspx_page_context, jspx_th_layout_HBox_0, null));
        jspx_th_layout_HBox_0.doTag();
        return false;
    }


    private boolean renderForEach(final JspTag _jspx_th_layout_HBox_0, final PageContext _jspx_page_context) throws Throwable
    {
        final JspTag parent = _jspx_th_layout_HBox_0;
        JspWriter out = _jspx_page_context.getOut();


        // This is a classic JSTL tag taken from the pool; its simple-tag parent HBox is wrapped in
        // a TagAdapter so setParent receives a Tag.
        ForEachTag jspx_th_c_forEach_0 = (ForEachTag) forEachPool.get(ForEachTag.class);
        jspx_th_c_forEach_0.setPageContext(_jspx_page_context);
        jspx_th_c_forEach_0.setParent(new TagAdapter((SimpleTag) parent ));

        jspx_th_c_forEach_0.setVar("entry");
        // When VirexPropsMap is a Map, each iteration exposes one Map.Entry as entry, which the
        // body reads as entry.key and entry.value; begin 0 starts at the first item.
        jspx_th_c_forEach_0.setItems(PageContextImpl.proprietaryEvaluate("${VirexPropsMap}", java.lang.Object.class, _jspx_page_context, null, false));
        jspx_th_c_forEach_0.setBegin(0);
        // This counts bodies pushed inside the loop. Nothing here pushes one, so it stays 0 and
        // the catch block pops none.
        int[] _jspx_push_body_count_c_forEach_0 = new int[] { 0 };

        try {
            // doStartTag returns SKIP_BODY when there are no items, so an empty or missing map
            // yields an empty table; otherwise it exposes the first entry.
            int _jspx_eval_c_forEach_0 = jspx_th_c_forEach_0.doStartTag();
            if (_jspx_eval_c_forEach_0 != Tag.SKIP_BODY) {
                do {
                    out.write("\n                    <tr class=\"orionPListRow\" >\n                    <td class=\"orionPListPropertyName\"  style=\"background-color:#EEE;  font-weight:bold;\"   > ");
                    // Key and value are both XML-escaped, so a value such as a<b&c is written as
                    // a&lt;b&amp;c and shows as text rather than markup.
                    out.write(Functions.escapeXml((java.lang.String) PageContextImpl.proprietaryEvaluate("${entry.key}", java.lang.String.class, _jspx_page_context, null, false)));
                    out.write(":  </td>\n                    <td class=\"orionPListPropertyValue\"> ");
                    out.write(Functions.escapeXml((java.lang.String) PageContextImpl.proprietaryEvaluate("${entry.value}", java.lang.String.class, _jspx_page_context, null, false)));
                    out.write(" </td>\n                    </tr>\n                ");
                    // Example: with two entries, the first pass writes row one, and doAfterBody
                    // advances to the second entry and returns EVAL_BODY_AGAIN; after row two it
                    // returns SKIP_BODY and the loop breaks.
                    int evalDoAfterBody = jspx_th_c_forEach_0.doAfterBody();
                    if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                        break;
                } while (true);
            }
            // SKIP_PAGE from doEndTag becomes a SkipPageException, which is caught just below like
            // any other Throwable.
            if (jspx_th_c_forEach_0.doEndTag() == Tag.SKIP_PAGE) {
                throw new SkipPageException();
            }
        } catch (final Throwable t) {
            while (_jspx_push_body_count_c_forEach_0[0]-- > 0)
                _jspx_page_context.popBody();
            // Every Throwable, including the SkipPageException above, goes to doCatch; JSTL loop
            // tags rethrow it there, so it still reaches the fragment's invoke and then
            // _jspService.
            jspx_th_c_forEach_0.doCatch(t);
            return false;
        } finally {
            // doFinally and then reuse run on every path, so the handler goes back to the pool
            // exactly once per call.
            jspx_th_c_forEach_0.doFinally();
            forEachPool.reuse(jspx_th_c_forEach_0);
        }
        return false;
    }

    private boolean renderFooterBar(final JspTag _jspx_th_layout_HBox_0, final PageContext _jspx_page_context) throws Throwable
    {
        final JspTag parent = _jspx_th_layout_HBox_0;

        FooterBar jspx_th_component_footerBar_0 = new FooterBar();
        jspx_th_component_footerBar_0.setJspContext(_jspx_page_context);

        jspx_th_component_footerBar_0.setParent(parent);

        // Fragment 6 renders the Back button and then the Close button inside the footer.
        jspx_th_component_footerBar_0.setJspBody(new ShowVirexPropsDetailJspHelper(6, _jspx_page_context, jspx_th_component_footerBar_0, null));
        jspx_th_component_footerBar_0.doTag();
        return false;
    }


    private boolean renderBackButton(final JspTag _jspx_th_component_footerBar_0, final PageContext _jspx_page_context) throws Throwable
    {
        final JspTag parent = _jspx_th_component_footerBar_0;

        Button jspx_th_input_Button_0 = new Button();
        jspx_th_input_Button_0.setJspContext(_jspx_page_context);

        jspx_th_input_Button_0.setParent(parent);

        // This name must match a function defined in the fragment 1 script; renaming either one
        // alone breaks the button.
        jspx_th_input_Button_0.setOnclick("_doBack()");

        jspx_th_input_Button_0.setId("back.button");

        jspx_th_input_Button_0.setDisabled("enabled");

        // If BackButtonText is absent, the button text is an empty string.
        jspx_th_input_Button_0.setText((java.lang.String) PageContextImpl.proprietaryEvaluate("${BackButtonText}", java.lang.String.class, _jspx_page_context, null, false));
        jspx_th_input_Button_0.doTag();
        return false;
    }

    private boolean renderCloseButton(final JspTag _jspx_th_component_footerBar_0, final PageContext _jspx_page_context) throws Throwable
    {
        final JspTag parent = _jspx_th_component_footerBar_0;

        Button jspx_th_input_Button_1 = new Button();
        jspx_th_input_Button_1.setJspContext(_jspx_page_context);

        jspx_th_input_Button_1.setParent(parent);

        // _doClose is also defined in the fragment 1 script, and there it performs the same back
        // navigation as _doBack.
        jspx_th_input_Button_1.setOnclick("_doClose()");

        jspx_th_input_Button_1.setId("close.button");

        jspx_th_input_Button_1.setDisabled("enabled");

        jspx_th_input_Button_1.setText((java.lang.String) PageContextImpl.proprietaryEvaluate("${CloseButtonText}", java.lang.String.class, _jspx_page_context, null, false));
        jspx_th_input_Button_1.doTag();
        return false;
    }


    /**
     * One fragment class serves every body on this page. The discriminator passed to the
     * constructor, 0 to 6, fixes which invokeN runs. The tag passed as _jspx_parent becomes the
     * parent of the tags that body renders.
     */
    private class ShowVirexPropsDetailJspHelper extends JspFragmentHelper
    {
        private JspTag _jspx_parent;
        private int[] _jspx_push_body_count;

        public ShowVirexPropsDetailJspHelper( int discriminator, JspContext jspContext, JspTag _jspx_parent, int[] _jspx_push_body_count ) {
            super( discriminator, jspContext, _jspx_parent );
            this._jspx_parent = _jspx_parent;
            this._jspx_push_body_count = _jspx_push_body_count;
        }

        public boolean invoke0 (JspWriter out) throws Throwable
        {
            out.write("\n     ");

if (renderCoreHead(_jspx_parent, _jspx_page_context)) return true;

            out.write("\n \n \n    ");

if (renderCoreBody(_jspx_parent, _jspx_page_context)) return true;

            out.write("\n");

            return false;
        }

        public boolean invoke1 (JspWriter out) throws Throwable
        {
            // This script is plain markup written into the head; both functions make the same
            // single navigation call.
            out.write("\n        <script type=\"text/javascript\">\n\n            function _doClose()\n            {\n                OrionNavigation.back();\n            };\n            function _doBack()\n            {\n                OrionNavigation.back();\n            };\n        </script>\n    ");
            return false;
        }

        public boolean invoke2 (JspWriter out) throws Throwable
        {
            out.write("\n\t   ");

if (renderNavigation(_jspx_parent, _jspx_page_context)) return true;

            out.write("\n        ");

if (renderContent(_jspx_parent, _jspx_page_context)) return true;

            out.write("\n\t\t \n    ");

            return false;
        }

        public boolean invoke3 (JspWriter out) throws Throwable
        {
            out.write("\n            ");

if (renderVBox(_jspx_parent, _jspx_page_context)) return true;

            out.write("\n        ");

            return false;
        }

        public boolean invoke4 (JspWriter out) throws Throwable
        {
            out.write("\n            ");

if (renderTitleBar(_jspx_parent, _jspx_page_context)) return true;

            out.write("\n\t\n\t\n\t\n\t    ");

// The HBox holding the rows comes between the title bar and the footer, so the table renders below
// the title and above the buttons.
if (renderHBox(_jspx_parent, _jspx_page_context)) return true;

            out.write("\n");

if (renderFooterBar(_jspx_parent, _jspx_page_context)) return true;

            out.write("\n            ");

            return false;
        }

        public boolean invoke5 (JspWriter out) throws Throwable
        {
            out.write("\n            <table class=\"orionPListColumnTable\" cellspacing=\"0\" >\n                ");

// renderForEach writes rows through the page context's current out, which during this fragment is
// the writer invoke chose.
if (renderForEach(_jspx_parent, _jspx_page_context)) return true;

            out.write("\n            </table>\n         ");

            return false;
        }

        public boolean invoke6 (JspWriter out) throws Throwable
        {
            out.write("\n                   ");

if (renderBackButton(_jspx_parent, _jspx_page_context)) return true;

            out.write("\n                   ");

if (renderCloseButton(_jspx_parent, _jspx_page_context)) return true;

            out.write("\n\n               ");

            return false;
        }

        public void invoke( java.io.Writer writer )
            throws JspException
        {
            JspWriter out = null;
            if( writer != null ) {
                // Given a target writer, output is redirected into it until popBody in the finally
                // block restores the previous writer; with null, output goes to the current out.
                out = this.jspContext.pushBody(writer);
            } else {
                out = this.jspContext.getOut();
            }
            try {
                // Discriminators outside 0 to 6 match no case, so invoke renders nothing for them.
                switch( this.discriminator ) {
                    case 0:
                        invoke0( out );
                        break;
                    case 1:
                        invoke1( out );
                        break;
                    case 2:
                        invoke2( out );
                        break;
                    case 3:
                        invoke3( out );
                        break;
                    case 4:
                        invoke4( out );
                        break;
                    case 5:
                        invoke5( out );
                        break;
                    case 6:
                        invoke6( out );
                        break;
                }
            }
            catch( Throwable e ) {
                // A SkipPageException passes through unchanged so _jspService can end the page
                // quietly; other failures are wrapped in a JspException.
                if (e instanceof SkipPageException)
                    throw (SkipPageException) e;
                throw new JspException(e);
            }
            finally {
                if( writer != null ) {
                    this.jspContext.popBody();
                }
            }
        }
    }
}
