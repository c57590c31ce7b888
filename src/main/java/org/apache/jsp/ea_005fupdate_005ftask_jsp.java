/*
 * Renders one box that holds a title bar and an info box, each labelled with a localized message.
 * _jspService opens a page context and passes it to renderBox. renderBox gives the Box tag a
 * fragment whose invoke0 runs four render steps in a fixed order. In that order, each message tag
 * stores its text under a page variable, and the step after it reads that variable back through an
 * EL expression. The two tag pools are created in _jspInit and released in _jspDestroy, and the
 * page context is released in the finally block of _jspService.
 */
package org.apache.jsp;

import com.zenrivio.orion.core.ui.tags.MessageTag;
import com.zenrivio.orion.core.ui.tags.component.InfoBox;
import com.zenrivio.orion.core.ui.tags.component.TitleBar;
import com.zenrivio.orion.core.ui.tags.layout.Box;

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
import javax.servlet.jsp.tagext.JspTag;
import javax.servlet.jsp.tagext.SimpleTag;
import javax.servlet.jsp.tagext.Tag;
import javax.servlet.jsp.tagext.TagAdapter;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspFragmentHelper;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.PageContextImpl;
import org.apache.jasper.runtime.TagHandlerPool;

public final class ea_005fupdate_005ftask_jsp extends HttpJspBase implements JspSourceDependent {

    /** File dependencies */
    private static List dependants;

    /** Tag handler pools */
    private TagHandlerPool messageEscapePool;
    /**
     * messageEscapePool serves the message tag that sets escape and messagePool serves the one
     * that does not; each get in a render method is paired with a reuse on the same pool.
     */
    private TagHandlerPool messagePool;

    public Object getDependants()
    {
        return dependants;
    }

    public void _jspInit() {

        // Both pools are built per servlet instance from its config; _jspDestroy must release
        // both, since handlers are handed back with reuse rather than discarded.
        messageEscapePool = TagHandlerPool.getTagHandlerPool(getServletConfig());
        messagePool = TagHandlerPool.getTagHandlerPool(getServletConfig());

    }

    public void _jspDestroy() {

        messageEscapePool.release();
        messagePool.release();

    }

    public void _jspService(final HttpServletRequest request, final HttpServletResponse response) throws IOException, ServletException {
        JspFactory factory = null;
        JspWriter out = null;
        PageContext _jspx_page_context = null;


        try
        {
            factory = JspFactory.getDefaultFactory();
            response.setContentType("text/html");
            // Arguments: no error page URL, a session is joined or created, an 8192-byte output
            // buffer, and auto-flush on; out writes through this buffer.
            _jspx_page_context = factory.getPageContext(this, request, response, null, true, 8192, true);
            out =  _jspx_page_context.getOut();
            out.write("\n\n");

// renderBox either returns false or throws, so the closing markup below is written whenever
// rendering succeeds.
if (renderBox(_jspx_page_context)) return;

            out.write("\n<!--Copyright (C) 2007 Example Vendor Corp.  All rights reserved.-->\n");

        }
        catch (final Throwable t)
        {
            // A SkipPageException means a tag asked to stop the page, so the request ends quietly;
            // any other failure discards unflushed buffered output and is passed to the page
            // context's error handling.
            if (!(t instanceof SkipPageException))
            {
                if (out != null && out.getBufferSize() != 0) out.clearBuffer();
                if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
            }
        }
        finally
        {
            // This runs on every path, so the page context obtained above is released back to the
            // factory even after an exception.
            if (factory != null) factory.releasePageContext(_jspx_page_context);
        }

    }

    private boolean renderBox(final PageContext _jspx_page_context) throws Throwable
    {
        // Box is a simple tag, created fresh per request and given its body as fragment 0, which
        // Box renders when it invokes that body.
        Box jspx_th_layout_box_0 = new Box();
        jspx_th_layout_box_0.setJspContext(_jspx_page_context);

        jspx_th_layout_box_0.setJspBody(new EaUpdateTaskJspHelper(0, _jspx_page_context, jspx_th_layout_box_0, null));
        jspx_th_layout_box_0.doTag();
        return false;
    }


    private boolean renderMessageTitle(final JspTag _jspx_th_layout_box_0, final PageContext _jspx_page_context) throws Throwable
    {
        final JspTag parent = _jspx_th_layout_box_0;

        // This is a classic tag taken from a pool; because its parent Box is a simple tag, the
        // parent is wrapped in a TagAdapter so that setParent receives a Tag.
        MessageTag jspx_th_core_message_0 = (MessageTag) messageEscapePool.get(MessageTag.class);
        jspx_th_core_message_0.setPageContext(_jspx_page_context);
        jspx_th_core_message_0.setParent(new TagAdapter((SimpleTag) parent ));
        jspx_th_core_message_0.setKey("virex.task.pageeupdatetiltle");
        // The message text is stored in page variable pageeupdatetiltle, which renderTitleBar
        // reads, so this step must run before it.
        jspx_th_core_message_0.setVar("pageeupdatetiltle");
        jspx_th_core_message_0.setEscape("None");

        jspx_th_core_message_0.doStartTag();
        // On SKIP_PAGE the handler is returned to the pool before the throw, so it goes back
        // exactly once on either path.
        if (jspx_th_core_message_0.doEndTag() == Tag.SKIP_PAGE) {
            messageEscapePool.reuse(jspx_th_core_message_0);
            throw new SkipPageException();
        }
        messageEscapePool.reuse(jspx_th_core_message_0);

 return false; }

    private boolean renderTitleBar(final JspTag _jspx_th_layout_box_0, final PageContext _jspx_page_context) throws Throwable
    {
        final JspTag parent = _jspx_th_layout_box_0;

        TitleBar jspx_th_component_titleBar_0 = new TitleBar();
        jspx_th_component_titleBar_0.setJspContext(_jspx_page_context);

        jspx_th_component_titleBar_0.setParent(parent);

        jspx_th_component_titleBar_0.setId("hello");

        // EL coerces a missing variable to an empty string, so if the message step is skipped or
        // moved after this one, the title is blank rather than an error.
        jspx_th_component_titleBar_0.setText((java.lang.String) PageContextImpl.proprietaryEvaluate("${pageeupdatetiltle}", java.lang.String.class, _jspx_page_context, null, false));
        jspx_th_component_titleBar_0.doTag();
        return false;
    }

    private boolean renderMessageNoSetting(final JspTag _jspx_th_layout_box_0, final PageContext _jspx_page_context) throws Throwable
    {
        final JspTag parent = _jspx_th_layout_box_0;

        MessageTag jspx_th_core_message_1 = (MessageTag) messagePool.get(MessageTag.class);
        jspx_th_core_message_1.setPageContext(_jspx_page_context);
        jspx_th_core_message_1.setParent(new TagAdapter((SimpleTag) parent ));
        // This stores the text under nosetting for renderInfoBox; unlike renderMessageTitle, no
        // escape value is set on this handler.
        jspx_th_core_message_1.setKey("task.eupdate.nosetting");
        jspx_th_core_message_1.setVar("nosetting");

        jspx_th_core_message_1.doStartTag();
        if (jspx_th_core_message_1.doEndTag() == Tag.SKIP_PAGE) {
            messagePool.reuse(jspx_th_core_message_1);
            throw new SkipPageException();
        }
        messagePool.reuse(jspx_th_core_message_1);

 return false; }

    private boolean renderInfoBox(final JspTag _jspx_th_layout_box_0, final PageContext _jspx_page_context) throws Throwable
    {
        final JspTag parent = _jspx_th_layout_box_0;

        InfoBox jspx_th_component_infoBox_0 = new InfoBox();
        jspx_th_component_infoBox_0.setJspContext(_jspx_page_context);

        jspx_th_component_infoBox_0.setParent(parent);

        jspx_th_component_infoBox_0.setId("mybox");

        // This reads the nosetting variable stored by renderMessageNoSetting just before it; an
        // empty string results if it is absent.
        jspx_th_component_infoBox_0.setText((java.lang.String) PageContextImpl.proprietaryEvaluate("${nosetting}", java.lang.String.class, _jspx_page_context, null, false));
        jspx_th_component_infoBox_0.doTag();
        return false;
    }


    /**
     * This is the body fragment for Box. Discriminator 0 selects invoke0, and any other value
     * makes invoke write nothing.
     */
    private class EaUpdateTaskJspHelper extends JspFragmentHelper
    {
        private JspTag _jspx_parent;
        private int[] _jspx_push_body_count;

        public EaUpdateTaskJspHelper( int discriminator, JspContext jspContext, JspTag _jspx_parent, int[] _jspx_push_body_count ) {
            super( discriminator, jspContext, _jspx_parent );
            this._jspx_parent = _jspx_parent;
            this._jspx_push_body_count = _jspx_push_body_count;
        }

        /**
         * invoke0 interleaves newline text with the four render steps, each message step placed
         * before the tag that reads its variable. Every render method here returns false or
         * throws, so none of the early returns is taken.
         */
        public boolean invoke0 (JspWriter out) throws Throwable
        {
            out.write("\n");

if (renderMessageTitle(_jspx_parent, _jspx_page_context)) return true;

            out.write("\n");

if (renderTitleBar(_jspx_parent, _jspx_page_context)) return true;

            out.write("\n");

if (renderMessageNoSetting(_jspx_parent, _jspx_page_context)) return true;

            out.write("\n");

if (renderInfoBox(_jspx_parent, _jspx_page_context)) return true;

            out.write("\n");

            return false;
        }

        public void invoke( java.io.Writer writer )
            throws JspException
        {
            JspWriter out = null;
            if( writer != null ) {
                // Given a target writer, pushBody redirects output into it, and popBody in the
                // finally block restores the previous writer even on error; with null, the
                // fragment writes to the current out.
                out = this.jspContext.pushBody(writer);
            } else {
                out = this.jspContext.getOut();
            }
            try {
                switch( this.discriminator ) {
                    case 0:
                        invoke0( out );
                        break;
                }
            }
            catch( Throwable e ) {
                // A SkipPageException passes through unchanged so _jspService can end the page
                // quietly; anything else is wrapped in a JspException.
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
