/*
 * Renders an HTML fragment with script includes, localized messages, two hidden inputs, a boxed
 * title bar with a label and a hidden textbox template, and a client-side script that removes
 * duplicate rows from an add-row widget. _jspService writes the static markup in document order
 * and calls one private helper per tag. A helper returning true means the tag asked to skip the
 * rest of the page, and _jspService then returns at once. Message tags store their text in page
 * variables that later EL expressions read, so each one must run before its readers. The box body
 * is rendered by the inner fragment class, which calls back into the outer helpers.
 */
package org.apache.jsp;

import java.io.Writer;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;

public final class ea_005fondemand_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  private static final  org.apache.jasper.runtime.ProtectedFunctionMapper _jspx_fnmap_0 = org.apache.jasper.runtime.ProtectedFunctionMapper.getMapForFunction("orion:escapeHtml", org.apache.commons.lang.StringEscapeUtils.class, "escapeHtml", new Class[] {java.lang.String.class});

  private static java.util.List _jspx_dependants;

  public Object getDependants() {
    return _jspx_dependants;
  }

  /**
   * One pool per distinct attribute set of the message tag (var+key+escape, key+escape, var+key).
   * Helpers borrow a handler with get and hand it back with reuse, so handlers are shared across
   * requests rather than built each time.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_th_message_var_key_escape;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_th_message_key_escape;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_th_message_var_key;

  /**
   * Must run before any request is served, because every message helper calls get on these pools.
   */
  public void _jspInit() {
    _jspx_th_message_var_key_escape = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_th_message_key_escape = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_th_message_var_key = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Frees the pooled handlers; nothing may borrow from the pools after this.
   */
  public void _jspDestroy() {
    _jspx_th_message_var_key_escape.release();
    _jspx_th_message_key_escape.release();
    _jspx_th_message_var_key.release();
  }

  /**
   * Each early return leaves the rest of the page unwritten, but the finally block still releases
   * the page context.
   */
  public void _jspService(final javax.servlet.http.HttpServletRequest request, final javax.servlet.http.HttpServletResponse response)
        throws java.io.IOException, javax.servlet.ServletException {

    final javax.servlet.jsp.JspFactory _jspxFactory = javax.servlet.jsp.JspFactory.getDefaultFactory();
    javax.servlet.jsp.JspWriter out = null;
    javax.servlet.jsp.JspWriter _jspx_out = null;
    javax.servlet.jsp.PageContext _jspx_page_context = null;


    try {
      response.setContentType("text/html");
      // Arguments follow JspFactory.getPageContext: no error page URL, a session is required, an
      // 8192-character buffer, and autoflush on.
      final javax.servlet.jsp.PageContext pageContext = _jspx_page_context = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("\n\n<script type=\"text/javascript\" src=\"/core/majic.js\"></script>\n");
      if(includeValidateScript(_jspx_page_context)) return;
      out.write('\n');
      if(includeOdsScript(_jspx_page_context)) return;
      out.write("\n\n\n    ");
      // Sets noexclusionprovided before boxTag, whose textbox reads it as error text. The page
      // title variable set just below is likewise needed by the title bar inside the box.
      if(messageNoExclusionProvided(_jspx_page_context)) return;
      out.write('\n');
      out.write('	');
      if(messagePageOdsTitle(_jspx_page_context)) return;
      out.write("\n\t<input type=\"hidden\" id=\"OdsValue\" name=\"OdsValue\" value=\"");
      out.write((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${ orion:escapeHtml( OdsValue ) }", java.lang.String.class, _jspx_page_context, _jspx_fnmap_0, false));
      out.write("\" />\n\t<input type=\"hidden\" id=\"NumInclusion\" name=\"NumInclusion\" value=\"");
      // EL coercion to String turns a missing NumInclusion attribute into an empty string, so the
      // attribute is written as value="".
      out.write((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${NumInclusion}", java.lang.String.class, _jspx_page_context, null, false));
      out.write("\" />\n");
      if(boxTag(_jspx_page_context)) return;
      out.write("\n    ");
      // Stores inclusionalreadyinlist, which the script below inlines twice as dialog text.
      if(messageInclusionAlreadyInList(_jspx_page_context)) return;
      out.write("\n    ");
      if(messageNoExclusionProvidedAgain(_jspx_page_context)) return;
      out.write('\n');
      out.write('	');
      // Stores longfilename as a page variable. Nothing else in this class reads it.
      if(messageLongFileName(_jspx_page_context)) return;
      // In the emitted script, finalvalidate walks the widget's rows, checks each ods_<index>
      // input for a duplicate and, at the first one, shows the message, removes that row and
      // returns false. Otherwise it returns true. _v_odsvaluechanged runs the same check for the
      // single input that changed. The message is placed inside JavaScript double quotes exactly
      // as stored.
      out.write("\n <script type=\"text/javascript\">\nfunction finalvalidate()\n{\n    \n    var list = odsaddwidget.getRows();\n   var save = new Array();\n   for(i in list)\n   {\tvar validateerror=true;\n        var inputvalue =  document.getElementById(\"ods_\"+i).value;\n\t\tvar duplicateerror=checkforduplicateentry(\"ods_\"+i);\n\t\t// delete node on false return and call validation for all after + is entered   \n\t\tif( duplicateerror == true )\n\t\t{   \n\t\t    OrionCore.showDialogBox(true,\"");
      out.write((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${inclusionalreadyinlist}", java.lang.String.class, _jspx_page_context, null, false));
      out.write("\",OrionCore.DIALOG_OK);\n\t\t\todsaddwidget.removeRow(document.getElementById(\"ods_\"+i).parentNode.parentNode);\n\t\t\t// remove if  duplicate row exists \n\t\t\treturn false;\n\t\t}\n   }\n   return true;\n}\n\nfunction _v_odsvaluechanged(me)\n{\n   var inputvalue = me.value;\n //  var validateerror=ValidateInputAndReturnErrorMessage(inputvalue);\n   var duplicateerror=checkforduplicateentry(me);\n   // delete node on false return and call validation for all after + is entered\n   if( duplicateerror == true )\n   {\n    OrionCore.showDialogBox(true,\"");
      out.write((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${inclusionalreadyinlist}", java.lang.String.class, _jspx_page_context, null, false));
      out.write("\",OrionCore.DIALOG_OK);\n    odsaddwidget.removeRow(me.parentNode.parentNode);\n\t// remove if  duplicate row exists \n   }\n}\n</script>\n<!--Copyright (C) 2007 Example Vendor, Inc.  All rights reserved.-->\n");
    } catch (final java.lang.Throwable t) {
      if (!(t instanceof javax.servlet.jsp.SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every path, including the early returns after a helper reports SKIP_PAGE.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Script is a simple tag, so it is built fresh on each call rather than pooled. Its context and
   * source path are set before doTag writes the element, and the helper always returns false, so
   * it never stops the page.
   */
  private boolean includeValidateScript(javax.servlet.jsp.PageContext _jspx_page_context) throws java.lang.Throwable {
    final com.zenrivio.orion.core.ui.tags.html.Script _jspx_th_script_src_context_0 = new com.zenrivio.orion.core.ui.tags.html.Script();
    _jspx_th_script_src_context_0.setJspContext(_jspx_page_context);
    _jspx_th_script_src_context_0.setContext("/VSCANMAC8610");
    _jspx_th_script_src_context_0.setSrc("/virexodsvalidate.js");
    _jspx_th_script_src_context_0.doTag();
    return false;
  }

  /**
   * Same pattern as includeValidateScript, for the second script file under the same context path.
   */
  private boolean includeOdsScript(javax.servlet.jsp.PageContext _jspx_page_context) throws java.lang.Throwable {
    final com.zenrivio.orion.core.ui.tags.html.Script _jspx_th_script_src_context_3 = new com.zenrivio.orion.core.ui.tags.html.Script();
    _jspx_th_script_src_context_3.setJspContext(_jspx_page_context);
    _jspx_th_script_src_context_3.setContext("/VSCANMAC8610");
    _jspx_th_script_src_context_3.setSrc("/virexods.js");
    _jspx_th_script_src_context_3.doTag();
    return false;
  }

  /**
   * Borrows a handler, sets key, page variable and escape mode, then runs start and end. If
   * doEndTag reports SKIP_PAGE, the handler goes back to the pool and true tells _jspService to
   * stop. Otherwise it also goes back, and false lets rendering continue.
   */
  private boolean messageNoExclusionProvided(javax.servlet.jsp.PageContext _jspx_page_context) throws java.lang.Throwable {
    final com.zenrivio.orion.core.ui.tags.MessageTag _jspx_th_message_var_key_escape_0 = (com.zenrivio.orion.core.ui.tags.MessageTag) _jspx_th_message_var_key_escape.get(com.zenrivio.orion.core.ui.tags.MessageTag.class);
    _jspx_th_message_var_key_escape_0.setPageContext(_jspx_page_context);
    _jspx_th_message_var_key_escape_0.setParent(null);
    _jspx_th_message_var_key_escape_0.setKey("virex.err.noexclusionprovided");
    _jspx_th_message_var_key_escape_0.setVar("noexclusionprovided");
    _jspx_th_message_var_key_escape_0.setEscape("None");
    _jspx_th_message_var_key_escape_0.doStartTag();
    if (_jspx_th_message_var_key_escape_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_th_message_var_key_escape.reuse(_jspx_th_message_var_key_escape_0);
      return true;
    }
    _jspx_th_message_var_key_escape.reuse(_jspx_th_message_var_key_escape_0);
    return false;
  }

  /**
   * Same flow as messageNoExclusionProvided. The variable it stores, pageodstiltle, is read by
   * titleBarTag.
   */
  private boolean messagePageOdsTitle(javax.servlet.jsp.PageContext _jspx_page_context) throws java.lang.Throwable {
    final com.zenrivio.orion.core.ui.tags.MessageTag _jspx_th_message_var_key_escape_1 = (com.zenrivio.orion.core.ui.tags.MessageTag) _jspx_th_message_var_key_escape.get(com.zenrivio.orion.core.ui.tags.MessageTag.class);
    _jspx_th_message_var_key_escape_1.setPageContext(_jspx_page_context);
    _jspx_th_message_var_key_escape_1.setParent(null);
    _jspx_th_message_var_key_escape_1.setKey("virex.task.pageodstiltle");
    _jspx_th_message_var_key_escape_1.setVar("pageodstiltle");
    _jspx_th_message_var_key_escape_1.setEscape("None");
    _jspx_th_message_var_key_escape_1.doStartTag();
    if (_jspx_th_message_var_key_escape_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_th_message_var_key_escape.reuse(_jspx_th_message_var_key_escape_1);
      return true;
    }
    _jspx_th_message_var_key_escape.reuse(_jspx_th_message_var_key_escape_1);
    return false;
  }

  /**
   * The box's body is an OdsBodyHelper with discriminator 0 and no push-body counter. Box.doTag
   * decides whether to invoke it, and that invocation is what renders the title bar, label and
   * textbox.
   */
  private boolean boxTag(javax.servlet.jsp.PageContext _jspx_page_context) throws java.lang.Throwable {
    final com.zenrivio.orion.core.ui.tags.layout.Box _jspx_th_box_id_0 = new com.zenrivio.orion.core.ui.tags.layout.Box();
    _jspx_th_box_id_0.setJspContext(_jspx_page_context);
    _jspx_th_box_id_0.setJspBody(new OdsBodyHelper(0,_jspx_page_context,_jspx_th_box_id_0,null));
    _jspx_th_box_id_0.doTag();
    return false;
  }

  private boolean titleBarTag(final javax.servlet.jsp.tagext.JspTag _jspx_parent, final javax.servlet.jsp.PageContext _jspx_page_context) throws java.lang.Throwable {
    final com.zenrivio.orion.core.ui.tags.component.TitleBar _jspx_th_title_bar_id_text_0 = new com.zenrivio.orion.core.ui.tags.component.TitleBar();
    _jspx_th_title_bar_id_text_0.setJspContext(_jspx_page_context);
    _jspx_th_title_bar_id_text_0.setParent(_jspx_parent);
    _jspx_th_title_bar_id_text_0.setId("hello");
    _jspx_th_title_bar_id_text_0.setText((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${pageodstiltle}", java.lang.String.class, _jspx_page_context, null, false));
    _jspx_th_title_bar_id_text_0.doTag();
    return false;
  }

  /**
   * A classic tag under a simple-tag parent needs a TagAdapter wrapper to get a Tag-typed parent.
   * Unlike the top-level helpers, SKIP_PAGE here throws SkipPageException, because
   * OdsBodyHelper.invoke ignores invoke0's boolean result. The exception passes through invoke
   * unwrapped and is absorbed by _jspService's catch.
   */
  private boolean messageOdsTag(final javax.servlet.jsp.tagext.JspTag _jspx_parent, final javax.servlet.jsp.PageContext _jspx_page_context) throws java.lang.Throwable {
    final com.zenrivio.orion.core.ui.tags.MessageTag _jspx_th_message_key_escape_0 = (com.zenrivio.orion.core.ui.tags.MessageTag) _jspx_th_message_key_escape.get(com.zenrivio.orion.core.ui.tags.MessageTag.class);
    _jspx_th_message_key_escape_0.setPageContext(_jspx_page_context);
    _jspx_th_message_key_escape_0.setParent(new javax.servlet.jsp.tagext.TagAdapter(
        (javax.servlet.jsp.tagext.SimpleTag) _jspx_parent));
    _jspx_th_message_key_escape_0.setKey("virex.task.ods");
    _jspx_th_message_key_escape_0.setEscape("html");
    _jspx_th_message_key_escape_0.doStartTag();
    if (_jspx_th_message_key_escape_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_th_message_key_escape.reuse(_jspx_th_message_key_escape_0);
      throw new javax.servlet.jsp.SkipPageException();
    }
    _jspx_th_message_key_escape.reuse(_jspx_th_message_key_escape_0);
    return false;
  }

  /**
   * Builds the row template: id and name both ods_@ID, max length 1024, size 75, and error text
   * from noexclusionprovided. onChange is passed as a dynamic attribute that calls
   * _v_odsvaluechanged from the page script. The template sits inside the hidden
   * odsaddwidgetcontent div.
   */
  private boolean textboxOdsTag(final javax.servlet.jsp.tagext.JspTag _jspx_parent, final javax.servlet.jsp.PageContext _jspx_page_context) throws java.lang.Throwable {
    final com.zenrivio.orion.core.ui.tags.input.Textbox _jspx_th_textbox_id_name_maxlength_size_errorText_onChange_0 = new com.zenrivio.orion.core.ui.tags.input.Textbox();
    _jspx_th_textbox_id_name_maxlength_size_errorText_onChange_0.setJspContext(_jspx_page_context);
    _jspx_th_textbox_id_name_maxlength_size_errorText_onChange_0.setParent(_jspx_parent);
    _jspx_th_textbox_id_name_maxlength_size_errorText_onChange_0.setId("ods_@ID");
    _jspx_th_textbox_id_name_maxlength_size_errorText_onChange_0.setName("ods_@ID");
    _jspx_th_textbox_id_name_maxlength_size_errorText_onChange_0.setMaxlength("1024");
    _jspx_th_textbox_id_name_maxlength_size_errorText_onChange_0.setSize("75");
    _jspx_th_textbox_id_name_maxlength_size_errorText_onChange_0.setErrorText((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${noexclusionprovided}", java.lang.String.class, _jspx_page_context, null, false));
    _jspx_th_textbox_id_name_maxlength_size_errorText_onChange_0.setDynamicAttribute(null, "onChange", "_v_odsvaluechanged(this);");
    _jspx_th_textbox_id_name_maxlength_size_errorText_onChange_0.doTag();
    return false;
  }

  /**
   * Uses the var+key pool because no escape attribute is set. It stores the duplicate-entry text
   * the script later inlines.
   */
  private boolean messageInclusionAlreadyInList(javax.servlet.jsp.PageContext _jspx_page_context) throws java.lang.Throwable {
    final com.zenrivio.orion.core.ui.tags.MessageTag _jspx_th_message_var_key_2 = (com.zenrivio.orion.core.ui.tags.MessageTag) _jspx_th_message_var_key.get(com.zenrivio.orion.core.ui.tags.MessageTag.class);
    _jspx_th_message_var_key_2.setPageContext(_jspx_page_context);
    _jspx_th_message_var_key_2.setParent(null);
    _jspx_th_message_var_key_2.setKey("virex.err.inclusionalreadyinlist");
    _jspx_th_message_var_key_2.setVar("inclusionalreadyinlist");
    _jspx_th_message_var_key_2.doStartTag();
    if (_jspx_th_message_var_key_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_th_message_var_key.reuse(_jspx_th_message_var_key_2);
      return true;
    }
    _jspx_th_message_var_key.reuse(_jspx_th_message_var_key_2);
    return false;
  }

  /**
   * Same pool and flow as messageInclusionAlreadyInList, writing over the noexclusionprovided
   * variable.
   */
  private boolean messageNoExclusionProvidedAgain(javax.servlet.jsp.PageContext _jspx_page_context) throws java.lang.Throwable {
    final com.zenrivio.orion.core.ui.tags.MessageTag _jspx_th_message_var_key_1 = (com.zenrivio.orion.core.ui.tags.MessageTag) _jspx_th_message_var_key.get(com.zenrivio.orion.core.ui.tags.MessageTag.class);
    _jspx_th_message_var_key_1.setPageContext(_jspx_page_context);
    _jspx_th_message_var_key_1.setParent(null);
    _jspx_th_message_var_key_1.setKey("virex.err.noexclusionprovided");
    _jspx_th_message_var_key_1.setVar("noexclusionprovided");
    _jspx_th_message_var_key_1.doStartTag();
    if (_jspx_th_message_var_key_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_th_message_var_key.reuse(_jspx_th_message_var_key_1);
      return true;
    }
    _jspx_th_message_var_key.reuse(_jspx_th_message_var_key_1);
    return false;
  }

  /**
   * Same pool and flow, storing longfilename.
   */
  private boolean messageLongFileName(javax.servlet.jsp.PageContext _jspx_page_context) throws java.lang.Throwable {
    final com.zenrivio.orion.core.ui.tags.MessageTag _jspx_th_message_var_key_0 = (com.zenrivio.orion.core.ui.tags.MessageTag) _jspx_th_message_var_key.get(com.zenrivio.orion.core.ui.tags.MessageTag.class);
    _jspx_th_message_var_key_0.setPageContext(_jspx_page_context);
    _jspx_th_message_var_key_0.setParent(null);
    _jspx_th_message_var_key_0.setKey("virex.err.longfilename");
    _jspx_th_message_var_key_0.setVar("longfilename");
    _jspx_th_message_var_key_0.doStartTag();
    if (_jspx_th_message_var_key_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_th_message_var_key.reuse(_jspx_th_message_var_key_0);
      return true;
    }
    _jspx_th_message_var_key.reuse(_jspx_th_message_var_key_0);
    return false;
  }

  /**
   * Fragment body for the Box tag. The discriminator passed to the constructor picks which invokeN
   * method runs, and only 0 is defined.
   */
  private class OdsBodyHelper extends org.apache.jasper.runtime.JspFragmentHelper {

    private javax.servlet.jsp.tagext.JspTag _jspx_parent;
    /**
     * pushBodyCountHolder is kept as given. boxTag passes null.
     */
    private OdsBodyHelper(int discriminator, javax.servlet.jsp.JspContext jspContext, javax.servlet.jsp.tagext.JspTag _jspx_parent, int[] pushBodyCountHolder) {
      super( discriminator, jspContext, _jspx_parent );
      this._jspx_parent = _jspx_parent;
      this.pushBodyCount = pushBodyCountHolder;
    }
    private int[] pushBodyCount;



    /**
     * Writes the title bar, a one-row table with the label cell, and the empty widget div followed
     * by the hidden template. It returns true if a nested helper asks to stop, though invoke
     * discards that value.
     */
    public boolean invoke0( javax.servlet.jsp.JspWriter out )
      throws java.lang.Throwable
    {

      out.write("\n\n	");
      if(titleBarTag(_jspx_parent, _jspx_page_context)) return true;
      out.write("\n	<table>\n		<tr>\n			<td  class=\"orionSummaryHeader\" valign=\"top\">");
      if(messageOdsTag(_jspx_parent, _jspx_page_context)) return true;
      out.write("</td>\n			<td class=\"orionSummaryColumn\" valign=\"top\">\n			<div id=\"odsaddwidget\"></div>\n			<div id=\"odsaddwidgetcontent\"  style=\"display:none;\" >\n			");
      if(textboxOdsTag(_jspx_parent, _jspx_page_context)) return true;
      out.write("</div>\n		\n			</td>\n		</tr>\n	</table>\n");

      return false;
    }


    /**
     * A non-null writer is made the current output through pushBody, and the finally block pops it
     * so outer output resumes. A null writer renders straight into the context's current out.
     */
    public void invoke( Writer writer )
      throws JspException
    {
      JspWriter out = null;
      if( writer != null ) {
        out = this.jspContext.pushBody(writer);
      } else {
        out = this.jspContext.getOut();
      }
      try {
        // An unknown discriminator matches no case and writes nothing.
        switch( this.discriminator ) {
          case 0:
            invoke0( out );
          break;
        }
      }
      catch( Throwable t )
      {
        // SkipPageException is rethrown as is so callers can still recognize it. Every other
        // Throwable is wrapped in a JspException to fit invoke's signature.
        if( t instanceof javax.servlet.jsp.SkipPageException )
           throw (javax.servlet.jsp.SkipPageException) t;
        throw new JspException( t );
      }
      finally {
        if( writer != null ) {
          this.jspContext.popBody();
        }
      }
    }
  }
}
