/*
 * Renders a three-tab policy form (general, OAS and ODS scan settings) as HTML with inline
 * JavaScript. It reads current values through EL from the pso attribute and localized labels
 * through MessageTag. _jspService writes the script includes, the tab container from renderBox0
 * and the tab bodies from renderBox1, whose fragment default_jspHelper calls the render helpers in
 * page order; it then writes the script that seeds the form. Message helpers publish labels into
 * EL variables that later helpers and the closing script read, so the call order matters. Every
 * helper returns false when it finishes and signals an early stop by throwing SkipPageException,
 * which _jspService lets end the page quietly while other failures go to handlePageException.
 */
package org.apache.jsp;

import java.io.Writer;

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
import javax.servlet.jsp.tagext.TagAdapter;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspFragmentHelper;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.PageContextImpl;
import org.apache.jasper.runtime.ProtectedFunctionMapper;

/**
 * HttpJspBase supplies the servlet lifecycle and hands each request to _jspService.
 * JspSourceDependent is the runtime's hook for asking which sources the page depends on, and
 * getDependants answers it. MessageTag handlers are borrowed from three TagHandlerPools created in
 * _jspInit and released in _jspDestroy, while every other tag is built fresh on each call.
 */
public final class default_jsp extends HttpJspBase
    implements JspSourceDependent {


  /**
   * Binds the page's escapeHtml EL function to StringEscapeUtils.escapeHtml(String). It is passed
   * as the function mapper only to the two hidden-input expressions at the end of the tab body.
   * Every other expression here is evaluated with a null mapper and calls no function.
   */
  private static ProtectedFunctionMapper escapeHtmlMapper = ProtectedFunctionMapper.getMapForFunction("orion:escapeHtml", org.apache.commons.lang.StringEscapeUtils.class, "escapeHtml", new Class[] {java.lang.String.class});
  /**
   * Static list reported by getDependants; being static, one list is shared by every instance of
   * the page.
   */
  private static java.util.List dependants;

  /**
   * Pool for MessageTag handlers that get only key and var, used by the three tab-title helpers
   * renderMessage0 to renderMessage2. A pool hands out recycled handlers, so each helper sets
   * every attribute again after taking one out, and it must give the handler back on every exit.
   */
  private org.apache.jasper.runtime.TagHandlerPool messageVarKeyPool;
  /**
   * Pool for MessageTag handlers that get key, var and escape; most message helpers draw from it.
   * Keeping this set apart from the other two pools means a recycled handler only comes back to
   * helpers that set the same three attributes.
   */
  private org.apache.jasper.runtime.TagHandlerPool messageVarKeyEscapePool;
  /**
   * Pool for MessageTag handlers that get key and escape but no var. These are the headers placed
   * in the left-hand header cells, plus the timeout label in the OAS tab.
   */
  private org.apache.jasper.runtime.TagHandlerPool messageKeyEscapePool;

  /**
   * Satisfies JspSourceDependent by returning the shared static list unchanged.
   */
  public Object getDependants() {
    return dependants;
  }

  /**
   * Escapes a settings value for use inside a double-quoted JavaScript string literal, which is
   * how every pso setting in the closing script is embedded. For example, a value a"b comes out as
   * a\"b, so the quote cannot end the literal early. Backslashes and line breaks are escaped the
   * same way.
   */
  private static String escapeScript(String value) {
    return org.apache.commons.lang.StringEscapeUtils.escapeJavaScript(value);
  }

  /**
   * Called once before the first request. Each pool reads its settings from this servlet's config.
   * All three pools must exist before any renderMessage helper runs, because those helpers
   * dereference them without a null check.
   */
  public void _jspInit() {
    messageVarKeyPool = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    messageVarKeyEscapePool = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    messageKeyEscapePool = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Called once when the page is taken out of service. Release hands back the MessageTag handlers
   * each pool still holds, pairing with _jspInit, which creates the same three pools.
   */
  public void _jspDestroy() {
    messageVarKeyPool.release();
    messageVarKeyEscapePool.release();
    messageKeyEscapePool.release();
  }

  /**
   * Handles one request: it obtains a PageContext, writes the page in a fixed order and releases
   * the PageContext in finally. The order is script includes, the first inline block, the tab
   * container, the tab bodies, then the closing script. Swapping the last two would leave the
   * tab-title and dialog EL variables unset when the script is written, because only the tab body
   * sets them.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

    // These are declared before the try and set to null so the catch and finally blocks can test
    // what was acquired before a failure. For instance, if getDefaultFactory throws, _jspxFactory
    // stays null and nothing is released.
    JspFactory _jspxFactory = null;
    PageContext pageContext = null;
    JspWriter out = null;
    JspWriter _jspx_out = null;
    PageContext _jspx_page_context = null;


    try {
      _jspxFactory = JspFactory.getDefaultFactory();
      // The content type is set before the PageContext and its buffered writer exist, so it is in
      // place before any output can be flushed.
      response.setContentType("text/html");
      // The arguments are no error-page URL, a session required, an 8192-byte output buffer and
      // autoflush on, so the writer flushes each time 8 KB fill instead of failing. Because up to
      // 8192 bytes stay buffered, a failure that happens before the first flush can still be wiped
      // by clearBuffer in the catch block.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      out = pageContext.getOut();
      // _jspx_out keeps the page's top-level writer; the catch block resets out from it before
      // clearing the buffer.
      _jspx_out = out;

      out.write("\n\n");
      // This include is written before any inline script, since the closing script constructs
      // majic.AddWidget and majic.SwapTabStrip objects.
      out.write("<script type=\"text/javascript\" src=\"/core/majic.js\"></script>\n");
      // Emits a second script reference through the Script tag. The early return only fires on a
      // true result, which renderScript does not produce, so a stop requested from inside it would
      // arrive as an exception instead.
      if (renderScript(_jspx_page_context)) return;
      out.write("\n");
      // The first inline block defines the validator the exclusion rows use; nothing in it runs at
      // load time.
      out.write("<script type=\"text/javascript\">\n");
      out.write(" function isValidString(sText)\n");
      out.write("{\n");
      out.write("\n");
      out.write("    return true;\n");
      out.write("\t// virex accepts non english characters as input so do not check for these characters\n");
      out.write("\t//var ValidChars = \"0123456789.abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ~!@#$%^&*()_=/\\><.,'\";\n");
      out.write("\t//var Char;\n");
      out.write("\t//for (i = 0; i < sText.length; i++) \n");
      out.write("\t//\t{ \n");
      out.write("\t\t//\tChar = sText.charAt(i);\t\n");
      out.write("\t//\t\tif(ValidChars.indexOf(Char) == -1) \n");
      out.write("\t\t//\t{\n");
      out.write("\t\t//\treturn false;\n");
      out.write("\t\t//\t}\n");
      out.write("\t//\t}\n");
      out.write("\t\t\n");
      out.write("}\n");
      // GetValidPath is the row validator installed by _setDefaults: it returns true when the
      // value contains a '/' and false otherwise. For example, /tmp/x passes and a bare tmp fails.
      // It also copies the value into the global g_szExcludedFileName as a side effect.
      out.write("function GetValidPath(inputvalue)\n");
      out.write("{  \n");
      out.write("    var returnString = \"\";\n");
      out.write("\tvar is_protocol_ok = -1;\n");
      out.write("\tg_szExcludedFileName = inputvalue;\n");
      out.write("\tis_protocol_ok = g_szExcludedFileName.indexOf('/');\n");
      out.write("\tif(is_protocol_ok == -1)\n");
      out.write("\t{\t\n");
      out.write("\t  return false;\n");
      out.write("\t}\n");
      out.write("   \treturn true;\n");
      out.write("}\n");
      out.write(" </script>\n");
      out.write("\n");

      // Written before the tab bodies, so the strip's container precedes general_div, oas_div and
      // ods_div in the document.
      if (renderBox0(_jspx_page_context)) return;
      out.write('\n');
      // Writes the three tab tables and the hidden inputs through the Box's body fragment. This
      // must come before the closing script, because that script reads EL variables such as
      // generaltitle and exclusionalreadyinlist that only the message helpers inside this body
      // set.
      if (renderBox1(_jspx_page_context)) return;
      out.write("\n");
      // In the closing block, _setDefaults seeds the form from the stored policy, _setTabStrip
      // builds the tabs, and the rest are validation and submit callbacks. None of these functions
      // is invoked here. Each looks up element ids written by renderBox1, so they only work once
      // that markup is in the document.
      out.write(" <script type=\"text/javascript\">\n");
      out.write("\n");
      out.write("\n");
      out.write("\n");
      out.write("\t\n");
      out.write("\tfunction _setDefaults()\n");
      out.write("\t\t{\n");
      out.write("\t//TODO FIND THE VARIABLE TILL THEN HARD CORE IT\n");
      // Forces the exclusion checkbox on first; the defmap loop further down sets the same
      // checkbox again from its stored setting, so the stored value decides the final state.
      out.write("\tdocument.getElementById(\"useExclusionList\").checked = true;\n");
      out.write("\t// Detections Item Adding\n");
      // The AddWidget keeps exclusion rows in the adder1 div, using the inner HTML of the hidden
      // adder1content div as the row template. That template is the Textbox with id excl_@ID.
      // addCallback attaches GetValidPath to each new row's field, so every added row is
      // validated.
      out.write("\tadder1 = new majic.AddWidget({\n");
      out.write("\t    container:\"adder1\",\n");
      out.write("\t    content:document.getElementById(\"adder1content\").innerHTML,\n");
      out.write("\t\taddCallback:function(row){\n");
      out.write("\t\tthis.addValidator(row,\"excl_@ID\",GetValidPath);}\n");
      out.write("\t});\n");
      // Rebuilds the rows from the hidden ExcludedItems value, a colon-separated list; empty
      // pieces are skipped and x counts the rows added. For example, /a:/b:: splits into four
      // pieces, two of them empty, so two rows are created and x ends at 2.
      out.write("\tvar adder1list = document.getElementById(\"ExcludedItems\").value.split(\":\");\n");
      out.write("\tvar x=0;\n");
      out.write("\tfor(var i=0;i<adder1list.length;i++){\n");
      out.write("\t    if(adder1list[i].length>0){\n");
      out.write("\t\t\tadder1.add();\n");
      out.write("\t        adder1.rowDefaults({\n");
      out.write("\t            \"excl_@ID\":adder1list[i]\n");
      out.write("\t        });\n");
      out.write("\t        x++;\n");
      out.write("\t    }\n");
      out.write("\t}\n");
      // With no stored exclusions, x stays 0 and one blank row is added so the user has a field to
      // type into. An ExcludedItems value of just a colon gives two empty pieces and also ends up
      // here.
      out.write("\tif(x==0){\n");
      out.write("\t\tadder1.add();\n");
      out.write("\t}\n");
      out.write("\n");
      out.write("\n");
      out.write("    // Detections values of scanner settings defaults\n");
      // d1 receives the stored ScanFilesWhen value, and the loop checks whichever oasEnable radio
      // has the same value. The radios carry 0 for oasOnRead, 1 for oasOnWrite and 2 for
      // oasAlways. A stored 1 therefore checks oasOnWrite, while a value matching none leaves all
      // three unchecked.
      out.write("    var d1 = \"");
      out.write(escapeScript((String) PageContextImpl.proprietaryEvaluate("${pso.sections[\"OAS\"].settings[\"ePO_ScanFilesWhen\"]}", String.class, _jspx_page_context, null,false)) );
      out.write("\";\n");
      out.write("    var dmap = [\"oasOnRead\",\"oasOnWrite\",\"oasAlways\"];\n");
      out.write("    for(var c=0;c<dmap.length;c++)\t{\n");
      out.write("        var get = document.getElementById(dmap[c]);\n");
      out.write("        if(get.value == d1)\n");
      out.write("\t\t{\n");
      out.write("            get.checked = true;\n");
      out.write("        }\n");
      out.write("    }\n");
      out.write("\t// set the default value of wheter scanner action for oas\n");
      // This loop does the same matching for the OAS action radios, whose values are 1 for
      // wfclean, 2 for wfdelete and 0 for wfnotify. Each radio is compared by its value, not by
      // its position in dmap2, so a stored 0 checks wfnotify even though it is listed last.
      out.write("\tvar d2 = \"");
      out.write(escapeScript((String) PageContextImpl.proprietaryEvaluate("${pso.sections[\"OAS\"].settings[\"ePO_ScannerAction\"]}", String.class, _jspx_page_context, null,false)) );
      out.write("\";\n");
      out.write("    var dmap2 = [\"wfclean\",\"wfdelete\",\"wfnotify\"];\n");
      out.write("    for(var c=0;c<dmap2.length;c++)\t{\n");
      out.write("        var get = document.getElementById(dmap2[c]);\n");
      out.write("        if(get.value == d2)\n");
      out.write("\t\t{\n");
      out.write("            get.checked = true;\n");
      out.write("        }\n");
      out.write("    }\n");
      out.write("\t\n");
      out.write("// set the default value of wheter scanner action for ods\n");
      // The ODS counterpart of the previous loop compares the stored ODS ScannerAction against
      // odswfclean 1, odswfdelete 2 and odswfnotify 0.
      out.write("    var d3 = \"");
      out.write(escapeScript((String) PageContextImpl.proprietaryEvaluate("${pso.sections[\"ODS\"].settings[\"ePO_ScannerAction\"]}", String.class, _jspx_page_context, null,false)) );
      out.write("\";\n");
      out.write("    var dmap3 = [\"odswfclean\",\"odswfdelete\",\"odswfnotify\"];\n");
      out.write("    for(var c=0;c<dmap3.length;c++)\t{\n");
      out.write("        var get = document.getElementById(dmap3[c]);\n");
      out.write("        if(get.value == d3)\n");
      out.write("\t\t{\n");
      out.write("            get.checked = true;\n");
      out.write("        }\n");
      out.write("    }\n");
      out.write("    // \"checked\" is not working in the tags for 1/0 values, so we default the checkboxes here\n");
      // Each key of defmap is a checkbox id and each value is the stored setting for it. The loop
      // below turns 0 into unchecked and any other value into checked, so a stored 1 checks the
      // box. The keys must match the ids given in the renderCheckbox helpers, or getElementById
      // returns null and setting .checked throws.
      out.write("    var defmap ={\n");
      out.write("        \"autoUpdate\":\"");
      out.write(escapeScript((String) PageContextImpl.proprietaryEvaluate("${pso.sections[\"General\"].settings[\"ePO_AutoUpdate\"]}", String.class, _jspx_page_context, null,false)) );
      out.write("\",\n");
      out.write("        \"autoDetectForeground\":\"");
      out.write(escapeScript((String) PageContextImpl.proprietaryEvaluate("${pso.sections[\"General\"].settings[\"ePO_AutoDetectForeground\"]}", String.class, _jspx_page_context, null,false)) );
      out.write("\",\n");
      out.write("        \"logResults\":\"");
      out.write(escapeScript((String) PageContextImpl.proprietaryEvaluate("${pso.sections[\"General\"].settings[\"ePO_LogResults\"]}", String.class, _jspx_page_context, null,false)) );
      out.write("\",\n");
      out.write("        \"useExclusionList\":\"");
      out.write(escapeScript((String) PageContextImpl.proprietaryEvaluate("${pso.sections[\"General\"].settings[\"ePO_UseExclusionList\"]}", String.class, _jspx_page_context, null,false)) );
      out.write("\",\n");
      out.write("        \"scanArchive\":\"");
      out.write(escapeScript((String) PageContextImpl.proprietaryEvaluate("${pso.sections[\"OAS\"].settings[\"ePO_ScanArchives\"]}", String.class, _jspx_page_context, null,false)) );
      out.write("\",\n");
      out.write("        \"removeMacros\":\"");
      out.write(escapeScript((String) PageContextImpl.proprietaryEvaluate("${pso.sections[\"OAS\"].settings[\"ePO_RemoveMacros\"]}", String.class, _jspx_page_context, null,false)) );
      out.write("\",\n");
      out.write("        \"scanMailboxes\":\"");
      out.write(escapeScript((String) PageContextImpl.proprietaryEvaluate("${pso.sections[\"OAS\"].settings[\"ePO_ScanMailboxes\"]}", String.class, _jspx_page_context, null,false)) );
      out.write("\",\n");
      out.write("        \"checkVirusLike\":\"");
      out.write(escapeScript((String) PageContextImpl.proprietaryEvaluate("${pso.sections[\"OAS\"].settings[\"ePO_CheckVirusLike\"]}", String.class, _jspx_page_context, null,false)) );
      out.write("\",\n");
      out.write("        \"findJokes\":\"");
      out.write(escapeScript((String) PageContextImpl.proprietaryEvaluate("${pso.sections[\"OAS\"].settings[\"ePO_FindJokes\"]}", String.class, _jspx_page_context, null,false)) );
      out.write("\",\n");
      out.write("        \"scanFilesOnNetwork\":\"");
      out.write(escapeScript((String) PageContextImpl.proprietaryEvaluate("${pso.sections[\"OAS\"].settings[\"ePO_ScanFilesOnNetworkVolumes\"]}", String.class, _jspx_page_context, null,false)) );
      out.write("\",\n");
      out.write("        \"deleteUponFailedAction\":\"");
      out.write(escapeScript((String) PageContextImpl.proprietaryEvaluate("${pso.sections[\"OAS\"].settings[\"ePO_DeleteUponFailedAction\"]}", String.class, _jspx_page_context, null,false)) );
      out.write("\",\n");
      out.write("        \"odsScanArchive\":\"");
      out.write(escapeScript((String) PageContextImpl.proprietaryEvaluate("${pso.sections[\"ODS\"].settings[\"ePO_ScanArchives\"]}", String.class, _jspx_page_context, null,false)) );
      out.write("\",\n");
      out.write("        \"odsScanMailboxes\":\"");
      out.write(escapeScript((String) PageContextImpl.proprietaryEvaluate("${pso.sections[\"ODS\"].settings[\"ePO_ScanMailboxes\"]}", String.class, _jspx_page_context, null,false)) );
      out.write("\",\n");
      out.write("        \"odsCheckVirusLike\":\"");
      out.write(escapeScript((String) PageContextImpl.proprietaryEvaluate("${pso.sections[\"ODS\"].settings[\"ePO_CheckVirusLike\"]}", String.class, _jspx_page_context, null,false)) );
      out.write("\",\n");
      out.write("        \"odsFindJokes\":\"");
      out.write(escapeScript((String) PageContextImpl.proprietaryEvaluate("${pso.sections[\"ODS\"].settings[\"ePO_FindJokes\"]}", String.class, _jspx_page_context, null,false)) );
      out.write("\",\n");
      out.write("        \"odsDeleteUponFailedAction\":\"");
      out.write(escapeScript((String) PageContextImpl.proprietaryEvaluate("${pso.sections[\"ODS\"].settings[\"ePO_DeleteUponFailedAction\"]}", String.class, _jspx_page_context, null,false)) );
      out.write("\",\n");
      out.write("        \"odsRemoveMacros\":\"");
      out.write(escapeScript((String) PageContextImpl.proprietaryEvaluate("${pso.sections[\"ODS\"].settings[\"ePO_RemoveMacros\"]}", String.class, _jspx_page_context, null,false)) );
      out.write("\"\n");
      out.write("\t\t}\n");
      out.write("    for(var d in defmap){\n");
      out.write("        if(defmap[d] == \"0\")\n");
      out.write("\t\t{\n");
      out.write("            document.getElementById(d).checked = false;\n");
      out.write("        }else\n");
      out.write("\t\t{\n");
      out.write("            document.getElementById(d).checked = true;\n");
      out.write("        }\n");
      out.write("    }\n");
      // These calls come after all boxes and radios are set, so they act on the final seeded
      // state. _toggleWhatNot is also the onClick of useExclusionList, and _disableifcleanfailed
      // is the onClick of the action radios.
      out.write("    _toggleWhatNot();\n");
      out.write("\t_disableifcleanfailed();\n");
      out.write("\t}\n");
      out.write("\t\n");
      out.write("\t\n");
      out.write("// This instantiates the swappable tabstrip\n");
      out.write("function _setTabStrip(){\n");
      // Builds the tab strip inside the swaptab Box, with one tab per table id: general_div,
      // oas_div and ods_div, all written by the fragment body. The title strings come from the
      // generaltitle, oastitle and odstitle variables set by renderMessage0 to renderMessage2.
      out.write("    swapper = new majic.SwapTabStrip(\"swaptab\",{\n");
      out.write("        \"general_div\":{\n");
      out.write("\t\t\t\t\ttitle:\"");
      out.write((String) PageContextImpl.proprietaryEvaluate("${generaltitle}", String.class, _jspx_page_context, null,false) );
      out.write("\"\n");
      out.write("\t\t\t\t   },\n");
      out.write("        \"oas_div\":{\n");
      out.write("\t\t\t\t\ttitle:\"");
      out.write((String) PageContextImpl.proprietaryEvaluate("${oastitle}", String.class, _jspx_page_context, null,false) );
      out.write("\"\n");
      out.write("\t\t\t\t\t},\n");
      out.write("        \"ods_div\":{\n");
      out.write("\t\t\t\t\ttitle:\"");
      out.write((String) PageContextImpl.proprietaryEvaluate("${odstitle}", String.class, _jspx_page_context, null,false) );
      out.write("\"\n");
      out.write("\t\t\t\t\t}\n");
      out.write("    });\n");
      out.write("}\n");
      out.write("\n");
      out.write("\n");
      // The submit-time check walks all exclusion rows. The first duplicate reported by
      // checkforduplicateentry triggers the dialog, removes that row and returns false; if none is
      // found it returns true. Only one duplicate is handled per call, because the function
      // returns as soon as it removes a row.
      out.write("function finalvalidate()\n");
      out.write("{\n");
      out.write("    \n");
      out.write("   var list = adder1.getRows();\n");
      out.write("   var save = new Array();\n");
      // for-in walks the keys of whatever getRows returns, and each key i rebuilds the field id as
      // excl_ followed by i.
      out.write("   for(i in list)\n");
      out.write("   {\tvar validateerror=true;\n");
      out.write("        var inputvalue =  document.getElementById(\"excl_\"+i).value;\n");
      out.write("\t\tvar duplicateerror=checkforduplicateentry(\"excl_\"+i);\n");
      out.write("\t\t// delete node on false return and call validation for all after + is entered    .................................\n");
      out.write("\t\tif( duplicateerror == true )\n");
      out.write("\t\t{   \n");
      out.write("\t\t    OrionCore.showDialogBox(true,\"");
      // exclusionalreadyinlist is the message set by renderMessage4, the one message stored in a
      // variable with escape html; here it becomes the dialog text.
      out.write((String) PageContextImpl.proprietaryEvaluate("${exclusionalreadyinlist}", String.class, _jspx_page_context, null,false) );
      out.write("\",OrionCore.DIALOG_OK);\n");
      // Removes the row holding the field, two parentNode steps above the input, then returns
      // false to report the failure.
      out.write("\t\t   \tadder1.removeRow(document.getElementById(\"excl_\"+i).parentNode.parentNode);\n");
      out.write("\t\t\t// remove if  duplicate row exists \n");
      out.write("\t\t\treturn false;\n");
      out.write("\t\t}\n");
      out.write("   }\n");
      out.write("   return true;\n");
      out.write("}\n");
      out.write("\n");
      out.write("\n");
      out.write("// Submit Success callback\n");
      // On success, the apply callback goes back one step in the browser history.
      out.write("function _epoApplyPolicySuccess()\n");
      out.write("{\n");
      out.write("    history.back();\n");
      out.write("};\n");
      out.write("\n");
      out.write("// Submit Failure callback\n");
      // On failure, the callback shows the save-failed message from the lynxshldsavefail variable
      // and returns false.
      out.write("function _epoApplyPolicyFailure()\n");
      out.write("{\n");
      out.write("\n");
      out.write("    OrionCore.showDialogBox(true,\"");
      out.write((String) PageContextImpl.proprietaryEvaluate("${lynxshldsavefail}", String.class, _jspx_page_context, null,false) );
      out.write("\",OrionCore.DIALOG_OK);\n");
      out.write("    return false;\n");
      out.write("};\n");
      out.write("\n");
      // _v_Additional is the onChange handler that renderTextbox0 attaches to every exclusion
      // field. On a duplicate it shows the same dialog as finalvalidate and removes the row, found
      // two parentNode steps above the input.
      out.write("function _v_Additional(me)\n");
      out.write("{  var inputvalue = me.value;\n");
      out.write("  // var validateerror=ValidateInputAndReturnErrorMessage(inputvalue);\n");
      out.write("   var duplicateerror=checkforduplicateentry(me);\n");
      out.write("   // delete node on false return and call validation for all after + is entered    .................................\n");
      out.write("   if( duplicateerror == true )\n");
      out.write("   {\n");
      out.write("   \n");
      out.write("    OrionCore.showDialogBox(true,\"");
      out.write((String) PageContextImpl.proprietaryEvaluate("${exclusionalreadyinlist}", String.class, _jspx_page_context, null,false) );
      out.write("\",OrionCore.DIALOG_OK);\n");
      out.write("    adder1.removeRow(me.parentNode.parentNode);\n");
      out.write("\t// remove if  duplicate row exists \n");
      out.write("   }\n");
      out.write("}\n");
      out.write("\n");
      out.write("</script>\n");
      out.write("<!--Copyright (C) 2007 McAfee, Inc.  All rights reserved.-->");
    } catch (Throwable t) {
      // SkipPageException is how a tag asks for the rest of the page to be dropped, so it ends the
      // request with whatever was written and no error handling. Any other Throwable is reported.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        // getBufferSize is 0 for an unbuffered writer, which has nothing to clear. With the
        // 8192-byte buffer here, only output not yet flushed is discarded, so a client may already
        // hold a partial page.
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        // Hands the failure to the PageContext's standard error handling. Since getPageContext was
        // given no error-page URL, the failure propagates out of the request.
        if (pageContext != null) pageContext.handlePageException(t);
      }
    } finally {
      // Runs on every exit, including the SkipPageException path, so the PageContext obtained
      // above goes back to the factory once per request.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
    }
  }

  /**
   * Looks up key policy.tabgeneral.title into the EL variable generaltitle, which _setTabStrip
   * reads for the first tab's title. The parent Box is a SimpleTag, so it is wrapped in a
   * TagAdapter, because a classic tag's setParent takes a Tag.
   */
  private boolean renderMessage0(JspTag _jspx_th_orion_0, PageContext _jspx_page_context)
          throws Throwable
  {
            com.zenrivio.orion.core.ui.tags.MessageTag _jspx_th_orion_1 = (com.zenrivio.orion.core.ui.tags.MessageTag) messageVarKeyPool.get(com.zenrivio.orion.core.ui.tags.MessageTag.class);
          _jspx_th_orion_1.setPageContext(_jspx_page_context);
          _jspx_th_orion_1.setParent(new TagAdapter((SimpleTag) _jspx_th_orion_0));
          _jspx_th_orion_1.setKey("policy.tabgeneral.title");
          _jspx_th_orion_1.setVar("generaltitle");
          _jspx_th_orion_1.doStartTag();
          // SKIP_PAGE from doEndTag asks to drop the rest of the page. The handler goes back to
          // the pool first, so the pool is not left short. The exception then travels through
          // invokeBody, invoke and the Box up to _jspService's catch.
          if (_jspx_th_orion_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            messageVarKeyPool.reuse(_jspx_th_orion_1);
            throw new SkipPageException();
          }
          messageVarKeyPool.reuse(_jspx_th_orion_1);
    return false;
  }

  /**
   * Uses the same pattern for the OAS tab title, stored as oastitle for the second tab.
   */
  private boolean renderMessage1(JspTag _jspx_th_orion_0, PageContext _jspx_page_context)
          throws Throwable
  {
            com.zenrivio.orion.core.ui.tags.MessageTag _jspx_th_orion_2 = (com.zenrivio.orion.core.ui.tags.MessageTag) messageVarKeyPool.get(com.zenrivio.orion.core.ui.tags.MessageTag.class);
          _jspx_th_orion_2.setPageContext(_jspx_page_context);
          _jspx_th_orion_2.setParent(new TagAdapter((SimpleTag) _jspx_th_orion_0));
          _jspx_th_orion_2.setKey("policy.taboas.title");
          _jspx_th_orion_2.setVar("oastitle");
          _jspx_th_orion_2.doStartTag();
          if (_jspx_th_orion_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            messageVarKeyPool.reuse(_jspx_th_orion_2);
            throw new SkipPageException();
          }
          messageVarKeyPool.reuse(_jspx_th_orion_2);
    return false;
  }

  /**
   * Stores the ODS tab title in odstitle, the third tab label read by _setTabStrip.
   */
  private boolean renderMessage2(JspTag _jspx_th_orion_0, PageContext _jspx_page_context)
          throws Throwable
  {
            com.zenrivio.orion.core.ui.tags.MessageTag _jspx_th_orion_3 = (com.zenrivio.orion.core.ui.tags.MessageTag) messageVarKeyPool.get(com.zenrivio.orion.core.ui.tags.MessageTag.class);
          _jspx_th_orion_3.setPageContext(_jspx_page_context);
          _jspx_th_orion_3.setParent(new TagAdapter((SimpleTag) _jspx_th_orion_0));
          _jspx_th_orion_3.setKey("policy.tabods.title");
          _jspx_th_orion_3.setVar("odstitle");
          _jspx_th_orion_3.doStartTag();
          if (_jspx_th_orion_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            messageVarKeyPool.reuse(_jspx_th_orion_3);
            throw new SkipPageException();
          }
          messageVarKeyPool.reuse(_jspx_th_orion_3);
    return false;
  }

  /**
   * Loads the long-file-name error message into longfilename with escape None. It comes from the
   * three-attribute pool, so key, var and escape are all set again here.
   */
  private boolean renderMessage3(JspTag _jspx_th_orion_0, PageContext _jspx_page_context)
          throws Throwable
  {
            com.zenrivio.orion.core.ui.tags.MessageTag _jspx_th_orion_4 = (com.zenrivio.orion.core.ui.tags.MessageTag) messageVarKeyEscapePool.get(com.zenrivio.orion.core.ui.tags.MessageTag.class);
          _jspx_th_orion_4.setPageContext(_jspx_page_context);
          _jspx_th_orion_4.setParent(new TagAdapter((SimpleTag) _jspx_th_orion_0));
          _jspx_th_orion_4.setKey("virex.err.longfilename");
          _jspx_th_orion_4.setVar("longfilename");
          _jspx_th_orion_4.setEscape("None");
          _jspx_th_orion_4.doStartTag();
          if (_jspx_th_orion_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            messageVarKeyEscapePool.reuse(_jspx_th_orion_4);
            throw new SkipPageException();
          }
          messageVarKeyEscapePool.reuse(_jspx_th_orion_4);
    return false;
  }

  /**
   * Loads the duplicate-exclusion message into exclusionalreadyinlist with escape html.
   * finalvalidate and _v_Additional both embed it in their dialog calls, which are written only
   * after this body runs.
   */
  private boolean renderMessage4(JspTag _jspx_th_orion_0, PageContext _jspx_page_context)
          throws Throwable
  {
            com.zenrivio.orion.core.ui.tags.MessageTag _jspx_th_orion_5 = (com.zenrivio.orion.core.ui.tags.MessageTag) messageVarKeyEscapePool.get(com.zenrivio.orion.core.ui.tags.MessageTag.class);
          _jspx_th_orion_5.setPageContext(_jspx_page_context);
          _jspx_th_orion_5.setParent(new TagAdapter((SimpleTag) _jspx_th_orion_0));
          _jspx_th_orion_5.setKey("virex.err.exclusionalreadyinlist");
          _jspx_th_orion_5.setVar("exclusionalreadyinlist");
          _jspx_th_orion_5.setEscape("html");
          _jspx_th_orion_5.doStartTag();
          if (_jspx_th_orion_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            messageVarKeyEscapePool.reuse(_jspx_th_orion_5);
            throw new SkipPageException();
          }
          messageVarKeyEscapePool.reuse(_jspx_th_orion_5);
    return false;
  }

  /**
   * Stores the no-exclusion-provided message in noexclusionprovided, which renderTextbox0 reads as
   * the field's error text, so this helper must run before that one.
   */
  private boolean renderMessage5(JspTag _jspx_th_orion_0, PageContext _jspx_page_context)
          throws Throwable
  {
            com.zenrivio.orion.core.ui.tags.MessageTag _jspx_th_orion_6 = (com.zenrivio.orion.core.ui.tags.MessageTag) messageVarKeyEscapePool.get(com.zenrivio.orion.core.ui.tags.MessageTag.class);
          _jspx_th_orion_6.setPageContext(_jspx_page_context);
          _jspx_th_orion_6.setParent(new TagAdapter((SimpleTag) _jspx_th_orion_0));
          _jspx_th_orion_6.setKey("virex.err.noexclusionprovided");
          _jspx_th_orion_6.setVar("noexclusionprovided");
          _jspx_th_orion_6.setEscape("None");
          _jspx_th_orion_6.doStartTag();
          if (_jspx_th_orion_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            messageVarKeyEscapePool.reuse(_jspx_th_orion_6);
            throw new SkipPageException();
          }
          messageVarKeyEscapePool.reuse(_jspx_th_orion_6);
    return false;
  }

  /**
   * Stores the reset-default label in resetdefault, which renderButton0 reads for the button text
   * much later in the body.
   */
  private boolean renderMessage6(JspTag _jspx_th_orion_0, PageContext _jspx_page_context)
          throws Throwable
  {
            com.zenrivio.orion.core.ui.tags.MessageTag _jspx_th_orion_7 = (com.zenrivio.orion.core.ui.tags.MessageTag) messageVarKeyEscapePool.get(com.zenrivio.orion.core.ui.tags.MessageTag.class);
          _jspx_th_orion_7.setPageContext(_jspx_page_context);
          _jspx_th_orion_7.setParent(new TagAdapter((SimpleTag) _jspx_th_orion_0));
          _jspx_th_orion_7.setKey("virex.policy.resetdefault");
          _jspx_th_orion_7.setVar("resetdefault");
          _jspx_th_orion_7.setEscape("None");
          _jspx_th_orion_7.doStartTag();
          if (_jspx_th_orion_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            messageVarKeyEscapePool.reuse(_jspx_th_orion_7);
            throw new SkipPageException();
          }
          messageVarKeyEscapePool.reuse(_jspx_th_orion_7);
    return false;
  }

  /**
   * Header text for the general tab's first row, with escape html and no variable; it is called
   * inside the header cell it labels.
   */
  private boolean renderMessage7(JspTag _jspx_th_orion_0, PageContext _jspx_page_context)
          throws Throwable
  {
                    com.zenrivio.orion.core.ui.tags.MessageTag _jspx_th_orion_8 = (com.zenrivio.orion.core.ui.tags.MessageTag) messageKeyEscapePool.get(com.zenrivio.orion.core.ui.tags.MessageTag.class);
                  _jspx_th_orion_8.setPageContext(_jspx_page_context);
                  _jspx_th_orion_8.setParent(new TagAdapter((SimpleTag) _jspx_th_orion_0));
                  _jspx_th_orion_8.setKey("policy.generaltab.text");
                  _jspx_th_orion_8.setEscape("html");
                  _jspx_th_orion_8.doStartTag();
                  if (_jspx_th_orion_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                    messageKeyEscapePool.reuse(_jspx_th_orion_8);
                    throw new SkipPageException();
                  }
                  messageKeyEscapePool.reuse(_jspx_th_orion_8);
    return false;
  }

  /**
   * Stores the auto-update label in autoupdate, which renderCheckbox0 reads right after. Swapping
   * the two calls would give the checkbox an empty label, since a missing EL variable coerces to
   * an empty string.
   */
  private boolean renderMessage8(JspTag _jspx_th_orion_0, PageContext _jspx_page_context)
          throws Throwable
  {
            com.zenrivio.orion.core.ui.tags.MessageTag _jspx_th_orion_9 = (com.zenrivio.orion.core.ui.tags.MessageTag) messageVarKeyEscapePool.get(com.zenrivio.orion.core.ui.tags.MessageTag.class);
          _jspx_th_orion_9.setPageContext(_jspx_page_context);
          _jspx_th_orion_9.setParent(new TagAdapter((SimpleTag) _jspx_th_orion_0));
          _jspx_th_orion_9.setKey("policy.generaltab.autoupdate");
          _jspx_th_orion_9.setVar("autoupdate");
          _jspx_th_orion_9.setEscape("None");
          _jspx_th_orion_9.doStartTag();
          if (_jspx_th_orion_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            messageVarKeyEscapePool.reuse(_jspx_th_orion_9);
            throw new SkipPageException();
          }
          messageVarKeyEscapePool.reuse(_jspx_th_orion_9);
    return false;
  }

  /**
   * Checkbox is a SimpleTag, so each call builds a new instance instead of using a pool, and
   * setParent takes the Box directly without an adapter. Its id, autoUpdate, is a key in the
   * closing script's defmap, which sets the checked state from the stored setting.
   */
  private boolean renderCheckbox0(JspTag _jspx_th_orion_0, PageContext _jspx_page_context)
          throws Throwable
  {
            com.zenrivio.orion.core.ui.tags.input.Checkbox _jspx_th_orion_10 = new com.zenrivio.orion.core.ui.tags.input.Checkbox();
          _jspx_th_orion_10.setJspContext(_jspx_page_context);
          _jspx_th_orion_10.setParent( _jspx_th_orion_0);
          _jspx_th_orion_10.setId("autoUpdate");
          _jspx_th_orion_10.setName("autoUpdate");
          _jspx_th_orion_10.setText((String) PageContextImpl.proprietaryEvaluate("${autoupdate}", String.class, _jspx_page_context, null,false));
          _jspx_th_orion_10.doTag();
    return false;
  }

  /**
   * Stores the auto-detect label in onaccessscanning, read by renderCheckbox1 next.
   */
  private boolean renderMessage9(JspTag _jspx_th_orion_0, PageContext _jspx_page_context)
          throws Throwable
  {
    				com.zenrivio.orion.core.ui.tags.MessageTag _jspx_th_orion_11 = (com.zenrivio.orion.core.ui.tags.MessageTag) messageVarKeyEscapePool.get(com.zenrivio.orion.core.ui.tags.MessageTag.class);
                  _jspx_th_orion_11.setPageContext(_jspx_page_context);
                  _jspx_th_orion_11.setParent(new TagAdapter((SimpleTag) _jspx_th_orion_0));
                  _jspx_th_orion_11.setKey("policy.generaltab.autodetectforeground");
                  _jspx_th_orion_11.setVar("onaccessscanning");
                  _jspx_th_orion_11.setEscape("None");
                  _jspx_th_orion_11.doStartTag();
                  if (_jspx_th_orion_11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                    messageVarKeyEscapePool.reuse(_jspx_th_orion_11);
                    throw new SkipPageException();
                  }
                  messageVarKeyEscapePool.reuse(_jspx_th_orion_11);
    return false;
  }

  /**
   * The autoDetectForeground checkbox; the id is also a defmap key, so renaming it here needs the
   * same change in the closing script.
   */
  private boolean renderCheckbox1(JspTag _jspx_th_orion_0, PageContext _jspx_page_context)
          throws Throwable
  {
    				com.zenrivio.orion.core.ui.tags.input.Checkbox _jspx_th_orion_12 = new com.zenrivio.orion.core.ui.tags.input.Checkbox();
          _jspx_th_orion_12.setJspContext(_jspx_page_context);
          _jspx_th_orion_12.setParent( _jspx_th_orion_0);
          _jspx_th_orion_12.setId("autoDetectForeground");
          _jspx_th_orion_12.setName("autoDetectForeground");
          _jspx_th_orion_12.setText((String) PageContextImpl.proprietaryEvaluate("${onaccessscanning}", String.class, _jspx_page_context, null,false));
          _jspx_th_orion_12.doTag();
    return false;
  }

  /**
   * Stores the log-results label in logresult for renderCheckbox2.
   */
  private boolean renderMessage10(JspTag _jspx_th_orion_0, PageContext _jspx_page_context)
          throws Throwable
  {
    				com.zenrivio.orion.core.ui.tags.MessageTag _jspx_th_orion_13 = (com.zenrivio.orion.core.ui.tags.MessageTag) messageVarKeyEscapePool.get(com.zenrivio.orion.core.ui.tags.MessageTag.class);
                  _jspx_th_orion_13.setPageContext(_jspx_page_context);
                  _jspx_th_orion_13.setParent(new TagAdapter((SimpleTag) _jspx_th_orion_0));
                  _jspx_th_orion_13.setKey("policy.generaltab.logresults");
                  _jspx_th_orion_13.setVar("logresult");
                  _jspx_th_orion_13.setEscape("None");
                  _jspx_th_orion_13.doStartTag();
                  if (_jspx_th_orion_13.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                    messageVarKeyEscapePool.reuse(_jspx_th_orion_13);
                    throw new SkipPageException();
                  }
                  messageVarKeyEscapePool.reuse(_jspx_th_orion_13);
    return false;
  }

  /**
   * The logResults checkbox, seeded through defmap like the other two in this cell.
   */
  private boolean renderCheckbox2(JspTag _jspx_th_orion_0, PageContext _jspx_page_context)
          throws Throwable
  {
    				com.zenrivio.orion.core.ui.tags.input.Checkbox _jspx_th_orion_14 = new com.zenrivio.orion.core.ui.tags.input.Checkbox();
          _jspx_th_orion_14.setJspContext(_jspx_page_context);
          _jspx_th_orion_14.setParent( _jspx_th_orion_0);
          _jspx_th_orion_14.setId("logResults");
          _jspx_th_orion_14.setName("logResults");
          _jspx_th_orion_14.setText((String) PageContextImpl.proprietaryEvaluate("${logresult}", String.class, _jspx_page_context, null,false));
          _jspx_th_orion_14.doTag();
    return false;
  }

  /**
   * Builds the resetDefault button with the resetdefault text from renderMessage6; its onclick
   * calls resetdefault() in the browser.
   */
  private boolean renderButton0(JspTag _jspx_th_orion_0, PageContext _jspx_page_context)
          throws Throwable
  {
			    	com.zenrivio.orion.core.ui.tags.input.Button _jspx_th_orion_15 = new com.zenrivio.orion.core.ui.tags.input.Button();
          _jspx_th_orion_15.setJspContext(_jspx_page_context);
          _jspx_th_orion_15.setParent( _jspx_th_orion_0);
          _jspx_th_orion_15.setId("resetDefault");
          _jspx_th_orion_15.setOnclick("resetdefault();");
          _jspx_th_orion_15.setText((String) PageContextImpl.proprietaryEvaluate("${resetdefault}", String.class, _jspx_page_context, null,false));
          _jspx_th_orion_15.doTag();
    return false;
  }

  /**
   * Header text for the exclusion row, with escape html and no variable.
   */
  private boolean renderMessage11(JspTag _jspx_th_orion_0, PageContext _jspx_page_context)
          throws Throwable
  {
                    com.zenrivio.orion.core.ui.tags.MessageTag _jspx_th_orion_16 = (com.zenrivio.orion.core.ui.tags.MessageTag) messageKeyEscapePool.get(com.zenrivio.orion.core.ui.tags.MessageTag.class);
                  _jspx_th_orion_16.setPageContext(_jspx_page_context);
                  _jspx_th_orion_16.setParent(new TagAdapter((SimpleTag) _jspx_th_orion_0));
                  _jspx_th_orion_16.setKey("policy.generaltab.useexclusionlist");
                  _jspx_th_orion_16.setEscape("html");
                  _jspx_th_orion_16.doStartTag();
                  if (_jspx_th_orion_16.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                    messageKeyEscapePool.reuse(_jspx_th_orion_16);
                    throw new SkipPageException();
                  }
                  messageKeyEscapePool.reuse(_jspx_th_orion_16);
    return false;
  }

  /**
   * Stores the enable-exclusion label in enableexclusion for renderCheckbox3.
   */
  private boolean renderMessage12(JspTag _jspx_th_orion_0, PageContext _jspx_page_context)
          throws Throwable
  {
    				com.zenrivio.orion.core.ui.tags.MessageTag _jspx_th_orion_17 = (com.zenrivio.orion.core.ui.tags.MessageTag) messageVarKeyEscapePool.get(com.zenrivio.orion.core.ui.tags.MessageTag.class);
                  _jspx_th_orion_17.setPageContext(_jspx_page_context);
                  _jspx_th_orion_17.setParent(new TagAdapter((SimpleTag) _jspx_th_orion_0));
                  _jspx_th_orion_17.setKey("policy.generaltab.enableexclusion");
                  _jspx_th_orion_17.setVar("enableexclusion");
                  _jspx_th_orion_17.setEscape("None");
                  _jspx_th_orion_17.doStartTag();
                  if (_jspx_th_orion_17.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                    messageVarKeyEscapePool.reuse(_jspx_th_orion_17);
                    throw new SkipPageException();
                  }
                  messageVarKeyEscapePool.reuse(_jspx_th_orion_17);
    return false;
  }

  /**
   * The useExclusionList checkbox. The dynamic onClick attribute, with a null namespace, runs
   * _toggleWhatNot on each click, the same call _setDefaults makes after seeding, so the page
   * reacts the same way on load and on click.
   */
  private boolean renderCheckbox3(JspTag _jspx_th_orion_0, PageContext _jspx_page_context)
          throws Throwable
  {
    				com.zenrivio.orion.core.ui.tags.input.Checkbox _jspx_th_orion_18 = new com.zenrivio.orion.core.ui.tags.input.Checkbox();
          _jspx_th_orion_18.setJspContext(_jspx_page_context);
          _jspx_th_orion_18.setParent( _jspx_th_orion_0);
          _jspx_th_orion_18.setId("useExclusionList");
          _jspx_th_orion_18.setName("useExclusionList");
          _jspx_th_orion_18.setText((String) PageContextImpl.proprietaryEvaluate("${enableexclusion}", String.class, _jspx_page_context, null,false));
          _jspx_th_orion_18.setDynamicAttribute(null, "onClick", "_toggleWhatNot();");
          _jspx_th_orion_18.doTag();
    return false;
  }

  /**
   * Row template for the exclusion list, written inside the hidden adder1content div; id and name
   * hold the excl_@ID token that _setDefaults uses with rowDefaults and addValidator. Maxlength
   * 1024 caps one path at 1024 characters, and size 50 sets the field width. The error text comes
   * from noexclusionprovided, and onChange runs _v_Additional for the duplicate check.
   */
  private boolean renderTextbox0(JspTag _jspx_th_orion_0, PageContext _jspx_page_context)
          throws Throwable
  {
  				com.zenrivio.orion.core.ui.tags.input.Textbox _jspx_th_orion_19 = new com.zenrivio.orion.core.ui.tags.input.Textbox();
            _jspx_th_orion_19.setJspContext(_jspx_page_context);
            _jspx_th_orion_19.setParent( _jspx_th_orion_0);
            _jspx_th_orion_19.setId("excl_@ID");
            _jspx_th_orion_19.setName("excl_@ID");
            _jspx_th_orion_19.setMaxlength("1024");
            _jspx_th_orion_19.setSize("50");
            _jspx_th_orion_19.setErrorText((String) PageContextImpl.proprietaryEvaluate("${noexclusionprovided}", String.class, _jspx_page_context, null,false));
            _jspx_th_orion_19.setDynamicAttribute(null, "onChange", "_v_Additional(this);");
            _jspx_th_orion_19.doTag();
    return false;
  }

  /**
   * OAS tab header text, with escape html and no variable.
   */
  private boolean renderMessage13(JspTag _jspx_th_orion_0, PageContext _jspx_page_context)
          throws Throwable
  {
                    com.zenrivio.orion.core.ui.tags.MessageTag _jspx_th_orion_20 = (com.zenrivio.orion.core.ui.tags.MessageTag) messageKeyEscapePool.get(com.zenrivio.orion.core.ui.tags.MessageTag.class);
                  _jspx_th_orion_20.setPageContext(_jspx_page_context);
                  _jspx_th_orion_20.setParent(new TagAdapter((SimpleTag) _jspx_th_orion_0));
                  _jspx_th_orion_20.setKey("policy.oastab.text");
                  _jspx_th_orion_20.setEscape("html");
                  _jspx_th_orion_20.doStartTag();
                  if (_jspx_th_orion_20.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                    messageKeyEscapePool.reuse(_jspx_th_orion_20);
                    throw new SkipPageException();
                  }
                  messageKeyEscapePool.reuse(_jspx_th_orion_20);
    return false;
  }

  /**
   * Stores the scan-archives label in scanarchive. The ODS tab loads the same key again into
   * odsscanarchive in renderMessage31, because each checkbox reads its own variable.
   */
  private boolean renderMessage14(JspTag _jspx_th_orion_0, PageContext _jspx_page_context)
          throws Throwable
  {
                		com.zenrivio.orion.core.ui.tags.MessageTag _jspx_th_orion_21 = (com.zenrivio.orion.core.ui.tags.MessageTag) messageVarKeyEscapePool.get(com.zenrivio.orion.core.ui.tags.MessageTag.class);
                  _jspx_th_orion_21.setPageContext(_jspx_page_context);
                  _jspx_th_orion_21.setParent(new TagAdapter((SimpleTag) _jspx_th_orion_0));
                  _jspx_th_orion_21.setKey("policy.oasodscommontab.scanarchives");
                  _jspx_th_orion_21.setVar("scanarchive");
                  _jspx_th_orion_21.setEscape("None");
                  _jspx_th_orion_21.doStartTag();
                  if (_jspx_th_orion_21.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                    messageVarKeyEscapePool.reuse(_jspx_th_orion_21);
                    throw new SkipPageException();
                  }
                  messageVarKeyEscapePool.reuse(_jspx_th_orion_21);
    return false;
  }

  /**
   * The scanArchive checkbox, seeded from the OAS ScanArchives setting through defmap.
   */
  private boolean renderCheckbox4(JspTag _jspx_th_orion_0, PageContext _jspx_page_context)
          throws Throwable
  {
    				com.zenrivio.orion.core.ui.tags.input.Checkbox _jspx_th_orion_22 = new com.zenrivio.orion.core.ui.tags.input.Checkbox();
          _jspx_th_orion_22.setJspContext(_jspx_page_context);
          _jspx_th_orion_22.setParent( _jspx_th_orion_0);
          _jspx_th_orion_22.setId("scanArchive");
          _jspx_th_orion_22.setName("scanArchive");
          _jspx_th_orion_22.setText((String) PageContextImpl.proprietaryEvaluate("${scanarchive}", String.class, _jspx_page_context, null,false));
          _jspx_th_orion_22.doTag();
    return false;
  }

  /**
   * Stores the remove-macros label in removemacros for renderCheckbox5.
   */
  private boolean renderMessage15(JspTag _jspx_th_orion_0, PageContext _jspx_page_context)
          throws Throwable
  {
    				com.zenrivio.orion.core.ui.tags.MessageTag _jspx_th_orion_23 = (com.zenrivio.orion.core.ui.tags.MessageTag) messageVarKeyEscapePool.get(com.zenrivio.orion.core.ui.tags.MessageTag.class);
                  _jspx_th_orion_23.setPageContext(_jspx_page_context);
                  _jspx_th_orion_23.setParent(new TagAdapter((SimpleTag) _jspx_th_orion_0));
                  _jspx_th_orion_23.setKey("policy.oasodscommontab.RemoveMacros");
                  _jspx_th_orion_23.setVar("removemacros");
                  _jspx_th_orion_23.setEscape("None");
                  _jspx_th_orion_23.doStartTag();
                  if (_jspx_th_orion_23.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                    messageVarKeyEscapePool.reuse(_jspx_th_orion_23);
                    throw new SkipPageException();
                  }
                  messageVarKeyEscapePool.reuse(_jspx_th_orion_23);
    return false;
  }

  /**
   * The removeMacros checkbox, seeded from the OAS RemoveMacros setting.
   */
  private boolean renderCheckbox5(JspTag _jspx_th_orion_0, PageContext _jspx_page_context)
          throws Throwable
  {
    				com.zenrivio.orion.core.ui.tags.input.Checkbox _jspx_th_orion_24 = new com.zenrivio.orion.core.ui.tags.input.Checkbox();
          _jspx_th_orion_24.setJspContext(_jspx_page_context);
          _jspx_th_orion_24.setParent( _jspx_th_orion_0);
          _jspx_th_orion_24.setId("removeMacros");
          _jspx_th_orion_24.setName("removeMacros");
          _jspx_th_orion_24.setText((String) PageContextImpl.proprietaryEvaluate("${removemacros}", String.class, _jspx_page_context, null,false));
          _jspx_th_orion_24.doTag();
    return false;
  }

  /**
   * Stores the scan-mailboxes label in scanmailboxes for renderCheckbox6.
   */
  private boolean renderMessage16(JspTag _jspx_th_orion_0, PageContext _jspx_page_context)
          throws Throwable
  {
    				com.zenrivio.orion.core.ui.tags.MessageTag _jspx_th_orion_25 = (com.zenrivio.orion.core.ui.tags.MessageTag) messageVarKeyEscapePool.get(com.zenrivio.orion.core.ui.tags.MessageTag.class);
                  _jspx_th_orion_25.setPageContext(_jspx_page_context);
                  _jspx_th_orion_25.setParent(new TagAdapter((SimpleTag) _jspx_th_orion_0));
                  _jspx_th_orion_25.setKey("policy.oasodscommontab.ScanMailboxes");
                  _jspx_th_orion_25.setVar("scanmailboxes");
                  _jspx_th_orion_25.setEscape("None");
                  _jspx_th_orion_25.doStartTag();
                  if (_jspx_th_orion_25.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                    messageVarKeyEscapePool.reuse(_jspx_th_orion_25);
                    throw new SkipPageException();
                  }
                  messageVarKeyEscapePool.reuse(_jspx_th_orion_25);
    return false;
  }

  /**
   * The scanMailboxes checkbox, seeded from the OAS ScanMailboxes setting.
   */
  private boolean renderCheckbox6(JspTag _jspx_th_orion_0, PageContext _jspx_page_context)
          throws Throwable
  {
  				com.zenrivio.orion.core.ui.tags.input.Checkbox _jspx_th_orion_26 = new com.zenrivio.orion.core.ui.tags.input.Checkbox();
          _jspx_th_orion_26.setJspContext(_jspx_page_context);
          _jspx_th_orion_26.setParent( _jspx_th_orion_0);
          _jspx_th_orion_26.setId("scanMailboxes");
          _jspx_th_orion_26.setName("scanMailboxes");
          _jspx_th_orion_26.setText((String) PageContextImpl.proprietaryEvaluate("${scanmailboxes}", String.class, _jspx_page_context, null,false));
          _jspx_th_orion_26.doTag();
    return false;
  }

  /**
   * Stores the CheckVirusLike label in checkviruslike for renderCheckbox7.
   */
  private boolean renderMessage17(JspTag _jspx_th_orion_0, PageContext _jspx_page_context)
          throws Throwable
  {
    				com.zenrivio.orion.core.ui.tags.MessageTag _jspx_th_orion_27 = (com.zenrivio.orion.core.ui.tags.MessageTag) messageVarKeyEscapePool.get(com.zenrivio.orion.core.ui.tags.MessageTag.class);
                  _jspx_th_orion_27.setPageContext(_jspx_page_context);
                  _jspx_th_orion_27.setParent(new TagAdapter((SimpleTag) _jspx_th_orion_0));
                  _jspx_th_orion_27.setKey("policy.oasodscommontab.CheckVirusLike");
                  _jspx_th_orion_27.setVar("checkviruslike");
                  _jspx_th_orion_27.setEscape("None");
                  _jspx_th_orion_27.doStartTag();
                  if (_jspx_th_orion_27.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                    messageVarKeyEscapePool.reuse(_jspx_th_orion_27);
                    throw new SkipPageException();
                  }
                  messageVarKeyEscapePool.reuse(_jspx_th_orion_27);
    return false;
  }

  /**
   * The checkVirusLike checkbox, seeded from the OAS CheckVirusLike setting.
   */
  private boolean renderCheckbox7(JspTag _jspx_th_orion_0, PageContext _jspx_page_context)
          throws Throwable
  {
    				com.zenrivio.orion.core.ui.tags.input.Checkbox _jspx_th_orion_28 = new com.zenrivio.orion.core.ui.tags.input.Checkbox();
          _jspx_th_orion_28.setJspContext(_jspx_page_context);
          _jspx_th_orion_28.setParent( _jspx_th_orion_0);
          _jspx_th_orion_28.setId("checkVirusLike");
          _jspx_th_orion_28.setName("checkVirusLike");
          _jspx_th_orion_28.setText((String) PageContextImpl.proprietaryEvaluate("${checkviruslike}", String.class, _jspx_page_context, null,false));
          _jspx_th_orion_28.doTag();
    return false;
  }

  /**
   * Stores the FindJokes label in findjokes for renderCheckbox8.
   */
  private boolean renderMessage18(JspTag _jspx_th_orion_0, PageContext _jspx_page_context)
          throws Throwable
  {
    				com.zenrivio.orion.core.ui.tags.MessageTag _jspx_th_orion_29 = (com.zenrivio.orion.core.ui.tags.MessageTag) messageVarKeyEscapePool.get(com.zenrivio.orion.core.ui.tags.MessageTag.class);
                  _jspx_th_orion_29.setPageContext(_jspx_page_context);
                  _jspx_th_orion_29.setParent(new TagAdapter((SimpleTag) _jspx_th_orion_0));
                  _jspx_th_orion_29.setKey("policy.oasodscommontab.FindJokes");
                  _jspx_th_orion_29.setVar("findjokes");
                  _jspx_th_orion_29.setEscape("None");
                  _jspx_th_orion_29.doStartTag();
                  if (_jspx_th_orion_29.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                    messageVarKeyEscapePool.reuse(_jspx_th_orion_29);
                    throw new SkipPageException();
                  }
                  messageVarKeyEscapePool.reuse(_jspx_th_orion_29);
    return false;
  }

  /**
   * The findJokes checkbox, seeded from the OAS FindJokes setting.
   */
  private boolean renderCheckbox8(JspTag _jspx_th_orion_0, PageContext _jspx_page_context)
          throws Throwable
  {
    				com.zenrivio.orion.core.ui.tags.input.Checkbox _jspx_th_orion_30 = new com.zenrivio.orion.core.ui.tags.input.Checkbox();
          _jspx_th_orion_30.setJspContext(_jspx_page_context);
          _jspx_th_orion_30.setParent( _jspx_th_orion_0);
          _jspx_th_orion_30.setId("findJokes");
          _jspx_th_orion_30.setName("findJokes");
          _jspx_th_orion_30.setText((String) PageContextImpl.proprietaryEvaluate("${findjokes}", String.class, _jspx_page_context, null,false));
          _jspx_th_orion_30.doTag();
    return false;
  }

  /**
   * Stores the network-scan label in scanfilesonnetwork for renderCheckbox9.
   */
  private boolean renderMessage19(JspTag _jspx_th_orion_0, PageContext _jspx_page_context)
          throws Throwable
  {
    				com.zenrivio.orion.core.ui.tags.MessageTag _jspx_th_orion_31 = (com.zenrivio.orion.core.ui.tags.MessageTag) messageVarKeyEscapePool.get(com.zenrivio.orion.core.ui.tags.MessageTag.class);
                  _jspx_th_orion_31.setPageContext(_jspx_page_context);
                  _jspx_th_orion_31.setParent(new TagAdapter((SimpleTag) _jspx_th_orion_0));
                  _jspx_th_orion_31.setKey("policy.oasodscommontab.ScanFilesOnNetwork");
                  _jspx_th_orion_31.setVar("scanfilesonnetwork");
                  _jspx_th_orion_31.setEscape("None");
                  _jspx_th_orion_31.doStartTag();
                  if (_jspx_th_orion_31.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                    messageVarKeyEscapePool.reuse(_jspx_th_orion_31);
                    throw new SkipPageException();
                  }
                  messageVarKeyEscapePool.reuse(_jspx_th_orion_31);
    return false;
  }

  /**
   * The scanFilesOnNetwork checkbox; its defmap entry reads the OAS ScanFilesOnNetworkVolumes
   * setting, so the id and the setting name differ.
   */
  private boolean renderCheckbox9(JspTag _jspx_th_orion_0, PageContext _jspx_page_context)
          throws Throwable
  {
    				com.zenrivio.orion.core.ui.tags.input.Checkbox _jspx_th_orion_32 = new com.zenrivio.orion.core.ui.tags.input.Checkbox();
          _jspx_th_orion_32.setJspContext(_jspx_page_context);
          _jspx_th_orion_32.setParent( _jspx_th_orion_0);
          _jspx_th_orion_32.setId("scanFilesOnNetwork");
          _jspx_th_orion_32.setName("scanFilesOnNetwork");
          _jspx_th_orion_32.setText((String) PageContextImpl.proprietaryEvaluate("${scanfilesonnetwork}", String.class, _jspx_page_context, null,false));
          _jspx_th_orion_32.doTag();
    return false;
  }

  /**
   * Label for the scanner timeout field, with escape html and no variable, placed just before the
   * Numberbox in the same cell.
   */
  private boolean renderMessage20(JspTag _jspx_th_orion_0, PageContext _jspx_page_context)
          throws Throwable
  {
    				com.zenrivio.orion.core.ui.tags.MessageTag _jspx_th_orion_33 = (com.zenrivio.orion.core.ui.tags.MessageTag) messageKeyEscapePool.get(com.zenrivio.orion.core.ui.tags.MessageTag.class);
                  _jspx_th_orion_33.setPageContext(_jspx_page_context);
                  _jspx_th_orion_33.setParent(new TagAdapter((SimpleTag) _jspx_th_orion_0));
                  _jspx_th_orion_33.setKey("policy.oasodscommontab.ActiveScannerTimeout");
                  _jspx_th_orion_33.setEscape("html");
                  _jspx_th_orion_33.doStartTag();
                  if (_jspx_th_orion_33.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                    messageKeyEscapePool.reuse(_jspx_th_orion_33);
                    throw new SkipPageException();
                  }
                  messageKeyEscapePool.reuse(_jspx_th_orion_33);
    return false;
  }

  /**
   * Timeout field bounded to 10 through 9999; size 4 fits the widest allowed value, 9999, in four
   * characters. Unlike the checkboxes, its value comes straight from the OAS ScanTimeout setting
   * here rather than through the closing script. required is passed as a dynamic attribute.
   */
  private boolean renderNumberbox0(JspTag _jspx_th_orion_0, PageContext _jspx_page_context)
          throws Throwable
  {
    				com.zenrivio.orion.core.ui.tags.input.Numberbox _jspx_th_orion_34 = new com.zenrivio.orion.core.ui.tags.input.Numberbox();
                    _jspx_th_orion_34.setJspContext(_jspx_page_context);
                    _jspx_th_orion_34.setParent(_jspx_th_orion_0);
                    _jspx_th_orion_34.setId("activeScannerTimeout");
                    _jspx_th_orion_34.setName("activeScannerTimeout");
                    _jspx_th_orion_34.setMinimum("10");
                    _jspx_th_orion_34.setMaximum("9999");
                    _jspx_th_orion_34.setValue((String) PageContextImpl.proprietaryEvaluate("${pso.sections[\"OAS\"].settings[\"ePO_ScanTimeout\"]}", String.class, _jspx_page_context, null,false));
                    _jspx_th_orion_34.setDynamicAttribute(null, "required", "true");
                    _jspx_th_orion_34.setDynamicAttribute(null, "size", "4");
                    _jspx_th_orion_34.doTag();
    return false;
  }

  /**
   * Header for the scan-when radio group, with escape html and no variable.
   */
  private boolean renderMessage21(JspTag _jspx_th_orion_0, PageContext _jspx_page_context)
          throws Throwable
  {
                    com.zenrivio.orion.core.ui.tags.MessageTag _jspx_th_orion_35 = (com.zenrivio.orion.core.ui.tags.MessageTag) messageKeyEscapePool.get(com.zenrivio.orion.core.ui.tags.MessageTag.class);
                  _jspx_th_orion_35.setPageContext(_jspx_page_context);
                  _jspx_th_orion_35.setParent(new TagAdapter((SimpleTag) _jspx_th_orion_0));
                  _jspx_th_orion_35.setKey("policy.oasodscommontab.ScanFilesWhen");
                  _jspx_th_orion_35.setEscape("html");
                  _jspx_th_orion_35.doStartTag();
                  if (_jspx_th_orion_35.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                    messageKeyEscapePool.reuse(_jspx_th_orion_35);
                    throw new SkipPageException();
                  }
                  messageKeyEscapePool.reuse(_jspx_th_orion_35);
    return false;
  }

  /**
   * Stores the on-read label in oasonread for renderRadioButton0.
   */
  private boolean renderMessage22(JspTag _jspx_th_orion_0, PageContext _jspx_page_context)
          throws Throwable
  {
    				com.zenrivio.orion.core.ui.tags.MessageTag _jspx_th_orion_36 = (com.zenrivio.orion.core.ui.tags.MessageTag) messageVarKeyEscapePool.get(com.zenrivio.orion.core.ui.tags.MessageTag.class);
                  _jspx_th_orion_36.setPageContext(_jspx_page_context);
                  _jspx_th_orion_36.setParent(new TagAdapter((SimpleTag) _jspx_th_orion_0));
                  _jspx_th_orion_36.setKey("policy.oastab.read");
                  _jspx_th_orion_36.setVar("oasonread");
                  _jspx_th_orion_36.setEscape("None");
                  _jspx_th_orion_36.doStartTag();
                  if (_jspx_th_orion_36.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                    messageVarKeyEscapePool.reuse(_jspx_th_orion_36);
                    throw new SkipPageException();
                  }
                  messageVarKeyEscapePool.reuse(_jspx_th_orion_36);
    return false;
  }

  /**
   * First of three radios sharing the name oasEnable, so the browser lets only one be selected.
   * The values 0, 1 and 2 are what _setDefaults compares with the stored ScanFilesWhen setting,
   * and this radio carries 0.
   */
  private boolean renderRadioButton0(JspTag _jspx_th_orion_0, PageContext _jspx_page_context)
          throws Throwable
  {
                    com.zenrivio.orion.core.ui.tags.input.RadioButton _jspx_th_orion_37 = new com.zenrivio.orion.core.ui.tags.input.RadioButton();
                  _jspx_th_orion_37.setJspContext(_jspx_page_context);
                  _jspx_th_orion_37.setParent(_jspx_th_orion_0);
                  _jspx_th_orion_37.setId("oasOnRead");
                  _jspx_th_orion_37.setName("oasEnable");
                  _jspx_th_orion_37.setText((String) PageContextImpl.proprietaryEvaluate("${oasonread}", String.class, _jspx_page_context, null,false));
                  _jspx_th_orion_37.setDynamicAttribute(null, "value", "0");
                  _jspx_th_orion_37.doTag();
    return false;
  }

  /**
   * Stores the on-write label in oasonwrite for renderRadioButton1.
   */
  private boolean renderMessage23(JspTag _jspx_th_orion_0, PageContext _jspx_page_context)
          throws Throwable
  {
    				com.zenrivio.orion.core.ui.tags.MessageTag _jspx_th_orion_38 = (com.zenrivio.orion.core.ui.tags.MessageTag) messageVarKeyEscapePool.get(com.zenrivio.orion.core.ui.tags.MessageTag.class);
                  _jspx_th_orion_38.setPageContext(_jspx_page_context);
                  _jspx_th_orion_38.setParent(new TagAdapter((SimpleTag) _jspx_th_orion_0));
                  _jspx_th_orion_38.setKey("policy.oastab.write");
                  _jspx_th_orion_38.setVar("oasonwrite");
                  _jspx_th_orion_38.setEscape("None");
                  _jspx_th_orion_38.doStartTag();
                  if (_jspx_th_orion_38.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                    messageVarKeyEscapePool.reuse(_jspx_th_orion_38);
                    throw new SkipPageException();
                  }
                  messageVarKeyEscapePool.reuse(_jspx_th_orion_38);
    return false;
  }

  /**
   * The oasOnWrite radio, value 1 in the oasEnable group.
   */
  private boolean renderRadioButton1(JspTag _jspx_th_orion_0, PageContext _jspx_page_context)
          throws Throwable
  {
                  com.zenrivio.orion.core.ui.tags.input.RadioButton _jspx_th_orion_39 = new com.zenrivio.orion.core.ui.tags.input.RadioButton();
                  _jspx_th_orion_39.setJspContext(_jspx_page_context);
                  _jspx_th_orion_39.setParent(_jspx_th_orion_0);
                  _jspx_th_orion_39.setId("oasOnWrite");
                  _jspx_th_orion_39.setName("oasEnable");
                  _jspx_th_orion_39.setText((String) PageContextImpl.proprietaryEvaluate("${oasonwrite}", String.class, _jspx_page_context, null,false));
                  _jspx_th_orion_39.setDynamicAttribute(null, "value", "1");
                  _jspx_th_orion_39.doTag();
    return false;
  }

  /**
   * Stores the always label in oasalways for renderRadioButton2.
   */
  private boolean renderMessage24(JspTag _jspx_th_orion_0, PageContext _jspx_page_context)
          throws Throwable
  {
    				com.zenrivio.orion.core.ui.tags.MessageTag _jspx_th_orion_40 = (com.zenrivio.orion.core.ui.tags.MessageTag) messageVarKeyEscapePool.get(com.zenrivio.orion.core.ui.tags.MessageTag.class);
                  _jspx_th_orion_40.setPageContext(_jspx_page_context);
                  _jspx_th_orion_40.setParent(new TagAdapter((SimpleTag) _jspx_th_orion_0));
                  _jspx_th_orion_40.setKey("policy.oastab.always");
                  _jspx_th_orion_40.setVar("oasalways");
                  _jspx_th_orion_40.setEscape("None");
                  _jspx_th_orion_40.doStartTag();
                  if (_jspx_th_orion_40.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                    messageVarKeyEscapePool.reuse(_jspx_th_orion_40);
                    throw new SkipPageException();
                  }
                  messageVarKeyEscapePool.reuse(_jspx_th_orion_40);
    return false;
  }

  /**
   * The oasAlways radio, value 2; a stored ScanFilesWhen of 2 checks this one.
   */
  private boolean renderRadioButton2(JspTag _jspx_th_orion_0, PageContext _jspx_page_context)
          throws Throwable
  {
                  com.zenrivio.orion.core.ui.tags.input.RadioButton _jspx_th_orion_41 = new com.zenrivio.orion.core.ui.tags.input.RadioButton();
                  _jspx_th_orion_41.setJspContext(_jspx_page_context);
                  _jspx_th_orion_41.setParent(_jspx_th_orion_0);
                  _jspx_th_orion_41.setId("oasAlways");
                  _jspx_th_orion_41.setName("oasEnable");
                  _jspx_th_orion_41.setText((String) PageContextImpl.proprietaryEvaluate("${oasalways}", String.class, _jspx_page_context, null,false));
                  _jspx_th_orion_41.setDynamicAttribute(null, "value", "2");
                  _jspx_th_orion_41.doTag();
    return false;
  }

  /**
   * Header for the OAS infection-action group, with escape html and no variable; renderMessage36
   * loads the same key for the ODS tab.
   */
  private boolean renderMessage25(JspTag _jspx_th_orion_0, PageContext _jspx_page_context)
          throws Throwable
  {
                    com.zenrivio.orion.core.ui.tags.MessageTag _jspx_th_orion_42 = (com.zenrivio.orion.core.ui.tags.MessageTag) messageKeyEscapePool.get(com.zenrivio.orion.core.ui.tags.MessageTag.class);
                  _jspx_th_orion_42.setPageContext(_jspx_page_context);
                  _jspx_th_orion_42.setParent(new TagAdapter((SimpleTag) _jspx_th_orion_0));
                  _jspx_th_orion_42.setKey("policy.oasodscommontab.WhenInfectionFound");
                  _jspx_th_orion_42.setEscape("html");
                  _jspx_th_orion_42.doStartTag();
                  if (_jspx_th_orion_42.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                    messageKeyEscapePool.reuse(_jspx_th_orion_42);
                    throw new SkipPageException();
                  }
                  messageKeyEscapePool.reuse(_jspx_th_orion_42);
    return false;
  }

  /**
   * Stores the clean label in scanneractionclean for renderRadioButton3.
   */
  private boolean renderMessage26(JspTag _jspx_th_orion_0, PageContext _jspx_page_context)
          throws Throwable
  {
    				com.zenrivio.orion.core.ui.tags.MessageTag _jspx_th_orion_43 = (com.zenrivio.orion.core.ui.tags.MessageTag) messageVarKeyEscapePool.get(com.zenrivio.orion.core.ui.tags.MessageTag.class);
                  _jspx_th_orion_43.setPageContext(_jspx_page_context);
                  _jspx_th_orion_43.setParent(new TagAdapter((SimpleTag) _jspx_th_orion_0));
                  _jspx_th_orion_43.setKey("policy.odstab.scanneractionclean");
                  _jspx_th_orion_43.setVar("scanneractionclean");
                  _jspx_th_orion_43.setEscape("None");
                  _jspx_th_orion_43.doStartTag();
                  if (_jspx_th_orion_43.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                    messageVarKeyEscapePool.reuse(_jspx_th_orion_43);
                    throw new SkipPageException();
                  }
                  messageVarKeyEscapePool.reuse(_jspx_th_orion_43);
    return false;
  }

  /**
   * The wfclean radio, value 1, in the oasAction group. Each radio in the group has onClick
   * _disableifcleanfailed(this), passing the clicked element, while _setDefaults calls it with no
   * argument after seeding.
   */
  private boolean renderRadioButton3(JspTag _jspx_th_orion_0, PageContext _jspx_page_context)
          throws Throwable
  {
                    com.zenrivio.orion.core.ui.tags.input.RadioButton _jspx_th_orion_44 = new com.zenrivio.orion.core.ui.tags.input.RadioButton();
                  _jspx_th_orion_44.setJspContext(_jspx_page_context);
                  _jspx_th_orion_44.setParent(_jspx_th_orion_0);
                  _jspx_th_orion_44.setId("wfclean");
                  _jspx_th_orion_44.setName("oasAction");
                  _jspx_th_orion_44.setText((String) PageContextImpl.proprietaryEvaluate("${scanneractionclean}", String.class, _jspx_page_context, null,false));
                  _jspx_th_orion_44.setDynamicAttribute(null, "value", "1");
                  _jspx_th_orion_44.setDynamicAttribute(null, "onClick", "_disableifcleanfailed(this);");
                  _jspx_th_orion_44.doTag();
    return false;
  }

  /**
   * Stores the delete-on-failure label in deleteuponfailedaction for renderCheckbox10.
   */
  private boolean renderMessage27(JspTag _jspx_th_orion_0, PageContext _jspx_page_context)
          throws Throwable
  {
                		com.zenrivio.orion.core.ui.tags.MessageTag _jspx_th_orion_45 = (com.zenrivio.orion.core.ui.tags.MessageTag) messageVarKeyEscapePool.get(com.zenrivio.orion.core.ui.tags.MessageTag.class);
                  _jspx_th_orion_45.setPageContext(_jspx_page_context);
                  _jspx_th_orion_45.setParent(new TagAdapter((SimpleTag) _jspx_th_orion_0));
                  _jspx_th_orion_45.setKey("policy.oasodscommontab.DeleteUponFailedAction");
                  _jspx_th_orion_45.setVar("deleteuponfailedaction");
                  _jspx_th_orion_45.setEscape("None");
                  _jspx_th_orion_45.doStartTag();
                  if (_jspx_th_orion_45.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                    messageVarKeyEscapePool.reuse(_jspx_th_orion_45);
                    throw new SkipPageException();
                  }
                  messageVarKeyEscapePool.reuse(_jspx_th_orion_45);
    return false;
  }

  /**
   * The deleteUponFailedAction checkbox, written after the clean radio and indented by four
   * non-breaking spaces in the body; it is seeded from the OAS DeleteUponFailedAction setting.
   */
  private boolean renderCheckbox10(JspTag _jspx_th_orion_0, PageContext _jspx_page_context)
          throws Throwable
  {
                    com.zenrivio.orion.core.ui.tags.input.Checkbox _jspx_th_orion_46 = new com.zenrivio.orion.core.ui.tags.input.Checkbox();
          _jspx_th_orion_46.setJspContext(_jspx_page_context);
          _jspx_th_orion_46.setParent(_jspx_th_orion_0);
          _jspx_th_orion_46.setId("deleteUponFailedAction");
          _jspx_th_orion_46.setName("deleteUponFailedAction");
          _jspx_th_orion_46.setText((String) PageContextImpl.proprietaryEvaluate("${deleteuponfailedaction}", String.class, _jspx_page_context, null,false));
          _jspx_th_orion_46.doTag();
    return false;
  }

  /**
   * Stores the delete label in scanneractiondelete for renderRadioButton4.
   */
  private boolean renderMessage28(JspTag _jspx_th_orion_0, PageContext _jspx_page_context)
          throws Throwable
  {
    				com.zenrivio.orion.core.ui.tags.MessageTag _jspx_th_orion_47 = (com.zenrivio.orion.core.ui.tags.MessageTag) messageVarKeyEscapePool.get(com.zenrivio.orion.core.ui.tags.MessageTag.class);
                  _jspx_th_orion_47.setPageContext(_jspx_page_context);
                  _jspx_th_orion_47.setParent(new TagAdapter((SimpleTag) _jspx_th_orion_0));
                  _jspx_th_orion_47.setKey("policy.odstab.scanneractiondelete");
                  _jspx_th_orion_47.setVar("scanneractiondelete");
                  _jspx_th_orion_47.setEscape("None");
                  _jspx_th_orion_47.doStartTag();
                  if (_jspx_th_orion_47.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                    messageVarKeyEscapePool.reuse(_jspx_th_orion_47);
                    throw new SkipPageException();
                  }
                  messageVarKeyEscapePool.reuse(_jspx_th_orion_47);
    return false;
  }

  /**
   * The wfdelete radio, value 2 in oasAction; a stored ScannerAction of 2 checks it.
   */
  private boolean renderRadioButton4(JspTag _jspx_th_orion_0, PageContext _jspx_page_context)
          throws Throwable
  {
    				com.zenrivio.orion.core.ui.tags.input.RadioButton _jspx_th_orion_48 = new com.zenrivio.orion.core.ui.tags.input.RadioButton();
                  _jspx_th_orion_48.setJspContext(_jspx_page_context);
                  _jspx_th_orion_48.setParent(_jspx_th_orion_0);
                  _jspx_th_orion_48.setId("wfdelete");
                  _jspx_th_orion_48.setName("oasAction");
                  _jspx_th_orion_48.setText((String) PageContextImpl.proprietaryEvaluate("${scanneractiondelete}", String.class, _jspx_page_context, null,false));
                  _jspx_th_orion_48.setDynamicAttribute(null, "value", "2");
                  _jspx_th_orion_48.setDynamicAttribute(null, "onClick", "_disableifcleanfailed(this);");
                  _jspx_th_orion_48.doTag();
    return false;
  }

  /**
   * Stores the notify label in scanneractionnotify for renderRadioButton5.
   */
  private boolean renderMessage29(JspTag _jspx_th_orion_0, PageContext _jspx_page_context)
          throws Throwable
  {
    				com.zenrivio.orion.core.ui.tags.MessageTag _jspx_th_orion_49 = (com.zenrivio.orion.core.ui.tags.MessageTag) messageVarKeyEscapePool.get(com.zenrivio.orion.core.ui.tags.MessageTag.class);
                  _jspx_th_orion_49.setPageContext(_jspx_page_context);
                  _jspx_th_orion_49.setParent(new TagAdapter((SimpleTag) _jspx_th_orion_0));
                  _jspx_th_orion_49.setKey("policy.odstab.scanneractionnotify");
                  _jspx_th_orion_49.setVar("scanneractionnotify");
                  _jspx_th_orion_49.setEscape("None");
                  _jspx_th_orion_49.doStartTag();
                  if (_jspx_th_orion_49.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                    messageVarKeyEscapePool.reuse(_jspx_th_orion_49);
                    throw new SkipPageException();
                  }
                  messageVarKeyEscapePool.reuse(_jspx_th_orion_49);
    return false;
  }

  /**
   * The wfnotify radio, value 0 in oasAction. The group's values run 1, 2, 0 in page order, so
   * anything mapping the setting must go by value, not position.
   */
  private boolean renderRadioButton5(JspTag _jspx_th_orion_0, PageContext _jspx_page_context)
          throws Throwable
  {
                    com.zenrivio.orion.core.ui.tags.input.RadioButton _jspx_th_orion_50 = new com.zenrivio.orion.core.ui.tags.input.RadioButton();
                  _jspx_th_orion_50.setJspContext(_jspx_page_context);
                  _jspx_th_orion_50.setParent(_jspx_th_orion_0);
                  _jspx_th_orion_50.setId("wfnotify");
                  _jspx_th_orion_50.setName("oasAction");
                  _jspx_th_orion_50.setText((String) PageContextImpl.proprietaryEvaluate("${scanneractionnotify}", String.class, _jspx_page_context, null,false));
                  _jspx_th_orion_50.setDynamicAttribute(null, "value", "0");
                  _jspx_th_orion_50.setDynamicAttribute(null, "onClick", "_disableifcleanfailed(this);");
                  _jspx_th_orion_50.doTag();
    return false;
  }

  /**
   * ODS tab header text, with escape html and no variable.
   */
  private boolean renderMessage30(JspTag _jspx_th_orion_0, PageContext _jspx_page_context)
          throws Throwable
  {
                    com.zenrivio.orion.core.ui.tags.MessageTag _jspx_th_orion_51 = (com.zenrivio.orion.core.ui.tags.MessageTag) messageKeyEscapePool.get(com.zenrivio.orion.core.ui.tags.MessageTag.class);
                  _jspx_th_orion_51.setPageContext(_jspx_page_context);
                  _jspx_th_orion_51.setParent(new TagAdapter((SimpleTag) _jspx_th_orion_0));
                  _jspx_th_orion_51.setKey("policy.odstab.text");
                  _jspx_th_orion_51.setEscape("html");
                  _jspx_th_orion_51.doStartTag();
                  if (_jspx_th_orion_51.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                    messageKeyEscapePool.reuse(_jspx_th_orion_51);
                    throw new SkipPageException();
                  }
                  messageKeyEscapePool.reuse(_jspx_th_orion_51);
    return false;
  }

  /**
   * Loads the scan-archives label again, into odsscanarchive, for the ODS checkbox.
   */
  private boolean renderMessage31(JspTag _jspx_th_orion_0, PageContext _jspx_page_context)
          throws Throwable
  {
                		com.zenrivio.orion.core.ui.tags.MessageTag _jspx_th_orion_52 = (com.zenrivio.orion.core.ui.tags.MessageTag) messageVarKeyEscapePool.get(com.zenrivio.orion.core.ui.tags.MessageTag.class);
                  _jspx_th_orion_52.setPageContext(_jspx_page_context);
                  _jspx_th_orion_52.setParent(new TagAdapter((SimpleTag) _jspx_th_orion_0));
                  _jspx_th_orion_52.setKey("policy.oasodscommontab.scanarchives");
                  _jspx_th_orion_52.setVar("odsscanarchive");
                  _jspx_th_orion_52.setEscape("None");
                  _jspx_th_orion_52.doStartTag();
                  if (_jspx_th_orion_52.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                    messageVarKeyEscapePool.reuse(_jspx_th_orion_52);
                    throw new SkipPageException();
                  }
                  messageVarKeyEscapePool.reuse(_jspx_th_orion_52);
    return false;
  }

  /**
   * The odsScanArchive checkbox, seeded from the ODS ScanArchives setting.
   */
  private boolean renderCheckbox11(JspTag _jspx_th_orion_0, PageContext _jspx_page_context)
          throws Throwable
  {
    				com.zenrivio.orion.core.ui.tags.input.Checkbox _jspx_th_orion_53 = new com.zenrivio.orion.core.ui.tags.input.Checkbox();
          _jspx_th_orion_53.setJspContext(_jspx_page_context);
          _jspx_th_orion_53.setParent(_jspx_th_orion_0);
          _jspx_th_orion_53.setId("odsScanArchive");
          _jspx_th_orion_53.setName("odsScanArchive");
          _jspx_th_orion_53.setText((String) PageContextImpl.proprietaryEvaluate("${odsscanarchive}", String.class, _jspx_page_context, null,false));
          _jspx_th_orion_53.doTag();
    return false;
  }

  /**
   * Stores the RemoveMacros label in odsremovemacros for renderCheckbox12.
   */
  private boolean renderMessage32(JspTag _jspx_th_orion_0, PageContext _jspx_page_context)
          throws Throwable
  {
    				com.zenrivio.orion.core.ui.tags.MessageTag _jspx_th_orion_54 = (com.zenrivio.orion.core.ui.tags.MessageTag) messageVarKeyEscapePool.get(com.zenrivio.orion.core.ui.tags.MessageTag.class);
                  _jspx_th_orion_54.setPageContext(_jspx_page_context);
                  _jspx_th_orion_54.setParent(new TagAdapter((SimpleTag) _jspx_th_orion_0));
                  _jspx_th_orion_54.setKey("policy.oasodscommontab.RemoveMacros");
                  _jspx_th_orion_54.setVar("odsremovemacros");
                  _jspx_th_orion_54.setEscape("None");
                  _jspx_th_orion_54.doStartTag();
                  if (_jspx_th_orion_54.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                    messageVarKeyEscapePool.reuse(_jspx_th_orion_54);
                    throw new SkipPageException();
                  }
                  messageVarKeyEscapePool.reuse(_jspx_th_orion_54);
    return false;
  }

  /**
   * The odsRemoveMacros checkbox, seeded from the ODS RemoveMacros setting.
   */
  private boolean renderCheckbox12(JspTag _jspx_th_orion_0, PageContext _jspx_page_context)
          throws Throwable
  {
                    com.zenrivio.orion.core.ui.tags.input.Checkbox _jspx_th_orion_55 = new com.zenrivio.orion.core.ui.tags.input.Checkbox();
            _jspx_th_orion_55.setJspContext(_jspx_page_context);
            _jspx_th_orion_55.setParent(_jspx_th_orion_0);
            _jspx_th_orion_55.setId("odsRemoveMacros");
            _jspx_th_orion_55.setName("odsRemoveMacros");
            _jspx_th_orion_55.setText((String) PageContextImpl.proprietaryEvaluate("${odsremovemacros}", String.class, _jspx_page_context, null,false));
            _jspx_th_orion_55.doTag();
    return false;
  }

  /**
   * Stores the ScanMailboxes label in odsscanmailboxes for renderCheckbox13.
   */
  private boolean renderMessage33(JspTag _jspx_th_orion_0, PageContext _jspx_page_context)
          throws Throwable
  {
            		com.zenrivio.orion.core.ui.tags.MessageTag _jspx_th_orion_56 = (com.zenrivio.orion.core.ui.tags.MessageTag) messageVarKeyEscapePool.get(com.zenrivio.orion.core.ui.tags.MessageTag.class);
                  _jspx_th_orion_56.setPageContext(_jspx_page_context);
                  _jspx_th_orion_56.setParent(new TagAdapter((SimpleTag) _jspx_th_orion_0));
                  _jspx_th_orion_56.setKey("policy.oasodscommontab.ScanMailboxes");
                  _jspx_th_orion_56.setVar("odsscanmailboxes");
                  _jspx_th_orion_56.setEscape("None");
                  _jspx_th_orion_56.doStartTag();
                  if (_jspx_th_orion_56.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                    messageVarKeyEscapePool.reuse(_jspx_th_orion_56);
                    throw new SkipPageException();
                  }
                  messageVarKeyEscapePool.reuse(_jspx_th_orion_56);
    return false;
  }

  /**
   * The odsScanMailboxes checkbox, seeded from the ODS ScanMailboxes setting.
   */
  private boolean renderCheckbox13(JspTag _jspx_th_orion_0, PageContext _jspx_page_context)
          throws Throwable
  {
    				com.zenrivio.orion.core.ui.tags.input.Checkbox _jspx_th_orion_57 = new com.zenrivio.orion.core.ui.tags.input.Checkbox();
            _jspx_th_orion_57.setJspContext(_jspx_page_context);
            _jspx_th_orion_57.setParent(_jspx_th_orion_0);
            _jspx_th_orion_57.setId("odsScanMailboxes");
            _jspx_th_orion_57.setName("odsScanMailboxes");
            _jspx_th_orion_57.setText((String) PageContextImpl.proprietaryEvaluate("${odsscanmailboxes}", String.class, _jspx_page_context, null,false));
            _jspx_th_orion_57.doTag();
    return false;
  }

  /**
   * Stores the CheckVirusLike label in odscheckviruslike for renderCheckbox14.
   */
  private boolean renderMessage34(JspTag _jspx_th_orion_0, PageContext _jspx_page_context)
          throws Throwable
  {
    				com.zenrivio.orion.core.ui.tags.MessageTag _jspx_th_orion_58 = (com.zenrivio.orion.core.ui.tags.MessageTag) messageVarKeyEscapePool.get(com.zenrivio.orion.core.ui.tags.MessageTag.class);
                  _jspx_th_orion_58.setPageContext(_jspx_page_context);
                  _jspx_th_orion_58.setParent(new TagAdapter((SimpleTag) _jspx_th_orion_0));
                  _jspx_th_orion_58.setKey("policy.oasodscommontab.CheckVirusLike");
                  _jspx_th_orion_58.setVar("odscheckviruslike");
                  _jspx_th_orion_58.setEscape("None");
                  _jspx_th_orion_58.doStartTag();
                  if (_jspx_th_orion_58.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                    messageVarKeyEscapePool.reuse(_jspx_th_orion_58);
                    throw new SkipPageException();
                  }
                  messageVarKeyEscapePool.reuse(_jspx_th_orion_58);
    return false;
  }

  /**
   * The odsCheckVirusLike checkbox, seeded from the ODS CheckVirusLike setting.
   */
  private boolean renderCheckbox14(JspTag _jspx_th_orion_0, PageContext _jspx_page_context)
          throws Throwable
  {
    				com.zenrivio.orion.core.ui.tags.input.Checkbox _jspx_th_orion_59 = new com.zenrivio.orion.core.ui.tags.input.Checkbox();
            _jspx_th_orion_59.setJspContext(_jspx_page_context);
            _jspx_th_orion_59.setParent(_jspx_th_orion_0);
            _jspx_th_orion_59.setId("odsCheckVirusLike");
            _jspx_th_orion_59.setName("odsCheckVirusLike");
            _jspx_th_orion_59.setText((String) PageContextImpl.proprietaryEvaluate("${odscheckviruslike}", String.class, _jspx_page_context, null,false));
            _jspx_th_orion_59.doTag();
    return false;
  }

  /**
   * Stores the FindJokes label in odsfindjokes for renderCheckbox15.
   */
  private boolean renderMessage35(JspTag _jspx_th_orion_0, PageContext _jspx_page_context)
          throws Throwable
  {
    				com.zenrivio.orion.core.ui.tags.MessageTag _jspx_th_orion_60 = (com.zenrivio.orion.core.ui.tags.MessageTag) messageVarKeyEscapePool.get(com.zenrivio.orion.core.ui.tags.MessageTag.class);
                  _jspx_th_orion_60.setPageContext(_jspx_page_context);
                  _jspx_th_orion_60.setParent(new TagAdapter((SimpleTag) _jspx_th_orion_0));
                  _jspx_th_orion_60.setKey("policy.oasodscommontab.FindJokes");
                  _jspx_th_orion_60.setVar("odsfindjokes");
                  _jspx_th_orion_60.setEscape("None");
                  _jspx_th_orion_60.doStartTag();
                  if (_jspx_th_orion_60.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                    messageVarKeyEscapePool.reuse(_jspx_th_orion_60);
                    throw new SkipPageException();
                  }
                  messageVarKeyEscapePool.reuse(_jspx_th_orion_60);
    return false;
  }

  /**
   * The odsFindJokes checkbox, seeded from the ODS FindJokes setting.
   */
  private boolean renderCheckbox15(JspTag _jspx_th_orion_0, PageContext _jspx_page_context)
          throws Throwable
  {
    				com.zenrivio.orion.core.ui.tags.input.Checkbox _jspx_th_orion_61 = new com.zenrivio.orion.core.ui.tags.input.Checkbox();
            _jspx_th_orion_61.setJspContext(_jspx_page_context);
            _jspx_th_orion_61.setParent(_jspx_th_orion_0);
            _jspx_th_orion_61.setId("odsFindJokes");
            _jspx_th_orion_61.setName("odsFindJokes");
            _jspx_th_orion_61.setText((String) PageContextImpl.proprietaryEvaluate("${odsfindjokes}", String.class, _jspx_page_context, null,false));
            _jspx_th_orion_61.doTag();
    return false;
  }

  /**
   * Header for the ODS infection-action group, using the same key as renderMessage25, with escape
   * html and no variable.
   */
  private boolean renderMessage36(JspTag _jspx_th_orion_0, PageContext _jspx_page_context)
          throws Throwable
  {
                    com.zenrivio.orion.core.ui.tags.MessageTag _jspx_th_orion_62 = (com.zenrivio.orion.core.ui.tags.MessageTag) messageKeyEscapePool.get(com.zenrivio.orion.core.ui.tags.MessageTag.class);
                  _jspx_th_orion_62.setPageContext(_jspx_page_context);
                  _jspx_th_orion_62.setParent(new TagAdapter((SimpleTag) _jspx_th_orion_0));
                  _jspx_th_orion_62.setKey("policy.oasodscommontab.WhenInfectionFound");
                  _jspx_th_orion_62.setEscape("html");
                  _jspx_th_orion_62.doStartTag();
                  if (_jspx_th_orion_62.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                    messageKeyEscapePool.reuse(_jspx_th_orion_62);
                    throw new SkipPageException();
                  }
                  messageKeyEscapePool.reuse(_jspx_th_orion_62);
    return false;
  }

  /**
   * Stores the clean label in odsscanneractionclean for renderRadioButton6.
   */
  private boolean renderMessage37(JspTag _jspx_th_orion_0, PageContext _jspx_page_context)
          throws Throwable
  {
    				com.zenrivio.orion.core.ui.tags.MessageTag _jspx_th_orion_63 = (com.zenrivio.orion.core.ui.tags.MessageTag) messageVarKeyEscapePool.get(com.zenrivio.orion.core.ui.tags.MessageTag.class);
                  _jspx_th_orion_63.setPageContext(_jspx_page_context);
                  _jspx_th_orion_63.setParent(new TagAdapter((SimpleTag) _jspx_th_orion_0));
                  _jspx_th_orion_63.setKey("policy.odstab.scanneractionclean");
                  _jspx_th_orion_63.setVar("odsscanneractionclean");
                  _jspx_th_orion_63.setEscape("None");
                  _jspx_th_orion_63.doStartTag();
                  if (_jspx_th_orion_63.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                    messageVarKeyEscapePool.reuse(_jspx_th_orion_63);
                    throw new SkipPageException();
                  }
                  messageVarKeyEscapePool.reuse(_jspx_th_orion_63);
    return false;
  }

  /**
   * The odswfclean radio, value 1, in the odsAction group. Its name differs from oasAction, so
   * each tab keeps its own selection.
   */
  private boolean renderRadioButton6(JspTag _jspx_th_orion_0, PageContext _jspx_page_context)
          throws Throwable
  {
    				com.zenrivio.orion.core.ui.tags.input.RadioButton _jspx_th_orion_64 = new com.zenrivio.orion.core.ui.tags.input.RadioButton();
                  _jspx_th_orion_64.setJspContext(_jspx_page_context);
                  _jspx_th_orion_64.setParent(_jspx_th_orion_0);
                  _jspx_th_orion_64.setId("odswfclean");
                  _jspx_th_orion_64.setName("odsAction");
                  _jspx_th_orion_64.setText((String) PageContextImpl.proprietaryEvaluate("${odsscanneractionclean}", String.class, _jspx_page_context, null,false));
                  _jspx_th_orion_64.setDynamicAttribute(null, "value", "1");
                  _jspx_th_orion_64.setDynamicAttribute(null, "onClick", "_disableifcleanfailed(this);");
                  _jspx_th_orion_64.doTag();
    return false;
  }

  /**
   * Stores the delete-on-failure label in odsdeleteuponfailedaction for renderCheckbox16.
   */
  private boolean renderMessage38(JspTag _jspx_th_orion_0, PageContext _jspx_page_context)
          throws Throwable
  {
                		com.zenrivio.orion.core.ui.tags.MessageTag _jspx_th_orion_65 = (com.zenrivio.orion.core.ui.tags.MessageTag) messageVarKeyEscapePool.get(com.zenrivio.orion.core.ui.tags.MessageTag.class);
                  _jspx_th_orion_65.setPageContext(_jspx_page_context);
                  _jspx_th_orion_65.setParent(new TagAdapter((SimpleTag) _jspx_th_orion_0));
                  _jspx_th_orion_65.setKey("policy.oasodscommontab.DeleteUponFailedAction");
                  _jspx_th_orion_65.setVar("odsdeleteuponfailedaction");
                  _jspx_th_orion_65.setEscape("None");
                  _jspx_th_orion_65.doStartTag();
                  if (_jspx_th_orion_65.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                    messageVarKeyEscapePool.reuse(_jspx_th_orion_65);
                    throw new SkipPageException();
                  }
                  messageVarKeyEscapePool.reuse(_jspx_th_orion_65);
    return false;
  }

  /**
   * The odsDeleteUponFailedAction checkbox, seeded from the ODS DeleteUponFailedAction setting.
   */
  private boolean renderCheckbox16(JspTag _jspx_th_orion_0, PageContext _jspx_page_context)
          throws Throwable
  {
                    com.zenrivio.orion.core.ui.tags.input.Checkbox _jspx_th_orion_66 = new com.zenrivio.orion.core.ui.tags.input.Checkbox();
          _jspx_th_orion_66.setJspContext(_jspx_page_context);
          _jspx_th_orion_66.setParent(_jspx_th_orion_0);
          _jspx_th_orion_66.setId("odsDeleteUponFailedAction");
          _jspx_th_orion_66.setName("odsDeleteUponFailedAction");
          _jspx_th_orion_66.setText((String) PageContextImpl.proprietaryEvaluate("${odsdeleteuponfailedaction}", String.class, _jspx_page_context, null,false));
          _jspx_th_orion_66.doTag();
    return false;
  }

  /**
   * Stores the delete label in odsscanneractiondelete for renderRadioButton7.
   */
  private boolean renderMessage39(JspTag _jspx_th_orion_0, PageContext _jspx_page_context)
          throws Throwable
  {
    				com.zenrivio.orion.core.ui.tags.MessageTag _jspx_th_orion_67 = (com.zenrivio.orion.core.ui.tags.MessageTag) messageVarKeyEscapePool.get(com.zenrivio.orion.core.ui.tags.MessageTag.class);
                  _jspx_th_orion_67.setPageContext(_jspx_page_context);
                  _jspx_th_orion_67.setParent(new TagAdapter((SimpleTag) _jspx_th_orion_0));
                  _jspx_th_orion_67.setKey("policy.odstab.scanneractiondelete");
                  _jspx_th_orion_67.setVar("odsscanneractiondelete");
                  _jspx_th_orion_67.setEscape("None");
                  _jspx_th_orion_67.doStartTag();
                  if (_jspx_th_orion_67.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                    messageVarKeyEscapePool.reuse(_jspx_th_orion_67);
                    throw new SkipPageException();
                  }
                  messageVarKeyEscapePool.reuse(_jspx_th_orion_67);
    return false;
  }

  /**
   * The odswfdelete radio, value 2 in odsAction.
   */
  private boolean renderRadioButton7(JspTag _jspx_th_orion_0, PageContext _jspx_page_context)
          throws Throwable
  {
    				com.zenrivio.orion.core.ui.tags.input.RadioButton _jspx_th_orion_68 = new com.zenrivio.orion.core.ui.tags.input.RadioButton();
                  _jspx_th_orion_68.setJspContext(_jspx_page_context);
                  _jspx_th_orion_68.setParent(_jspx_th_orion_0);
                  _jspx_th_orion_68.setId("odswfdelete");
                  _jspx_th_orion_68.setName("odsAction");
                  _jspx_th_orion_68.setText((String) PageContextImpl.proprietaryEvaluate("${odsscanneractiondelete}", String.class, _jspx_page_context, null,false));
                  _jspx_th_orion_68.setDynamicAttribute(null, "value", "2");
                  _jspx_th_orion_68.setDynamicAttribute(null, "onClick", "_disableifcleanfailed(this);");
                  _jspx_th_orion_68.doTag();
    return false;
  }

  /**
   * Stores the notify label in odsscanneractionnotify for renderRadioButton8.
   */
  private boolean renderMessage40(JspTag _jspx_th_orion_0, PageContext _jspx_page_context)
          throws Throwable
  {
            		com.zenrivio.orion.core.ui.tags.MessageTag _jspx_th_orion_69 = (com.zenrivio.orion.core.ui.tags.MessageTag) messageVarKeyEscapePool.get(com.zenrivio.orion.core.ui.tags.MessageTag.class);
                  _jspx_th_orion_69.setPageContext(_jspx_page_context);
                  _jspx_th_orion_69.setParent(new TagAdapter((SimpleTag) _jspx_th_orion_0));
                  _jspx_th_orion_69.setKey("policy.odstab.scanneractionnotify");
                  _jspx_th_orion_69.setVar("odsscanneractionnotify");
                  _jspx_th_orion_69.setEscape("None");
                  _jspx_th_orion_69.doStartTag();
                  if (_jspx_th_orion_69.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                    messageVarKeyEscapePool.reuse(_jspx_th_orion_69);
                    throw new SkipPageException();
                  }
                  messageVarKeyEscapePool.reuse(_jspx_th_orion_69);
    return false;
  }

  /**
   * The odswfnotify radio, value 0 in odsAction; with a stored ODS ScannerAction of 0, this is the
   * one _setDefaults checks.
   */
  private boolean renderRadioButton8(JspTag _jspx_th_orion_0, PageContext _jspx_page_context)
          throws Throwable
  {
                    com.zenrivio.orion.core.ui.tags.input.RadioButton _jspx_th_orion_70 = new com.zenrivio.orion.core.ui.tags.input.RadioButton();
                  _jspx_th_orion_70.setJspContext(_jspx_page_context);
                  _jspx_th_orion_70.setParent(_jspx_th_orion_0);
                  _jspx_th_orion_70.setId("odswfnotify");
                  _jspx_th_orion_70.setName("odsAction");
                  _jspx_th_orion_70.setText((String) PageContextImpl.proprietaryEvaluate("${odsscanneractionnotify}", String.class, _jspx_page_context, null,false));
                  _jspx_th_orion_70.setDynamicAttribute(null, "value", "0");
                  _jspx_th_orion_70.setDynamicAttribute(null, "onClick", "_disableifcleanfailed(this);");
                  _jspx_th_orion_70.doTag();
    return false;
  }

  /**
   * Builds a Script tag from a context path and a src. No parent is set, since it is called at the
   * top level of _jspService and not inside the Box.
   */
  private boolean renderScript(PageContext _jspx_page_context)
          throws Throwable
  {
                    com.zenrivio.orion.core.ui.tags.html.Script _jspx_th_orion_71 = new com.zenrivio.orion.core.ui.tags.html.Script();
                  _jspx_th_orion_71.setJspContext(_jspx_page_context);
                  _jspx_th_orion_71.setContext("/VSCANMAC8610");
                  _jspx_th_orion_71.setSrc("/policyscripts.js");
                  _jspx_th_orion_71.doTag();
    return false;
  }

  /**
   * Top-level Box, so no parent is set; its id, swaptab, is the container name _setTabStrip passes
   * to SwapTabStrip.
   */
  private boolean renderBox0(PageContext _jspx_page_context)
          throws Throwable
  {
// Tabstrip code

      		com.zenrivio.orion.core.ui.tags.layout.Box _jspx_th_orion_72 = new com.zenrivio.orion.core.ui.tags.layout.Box();
            _jspx_th_orion_72.setJspContext(_jspx_page_context);
            _jspx_th_orion_72.setHeight("24");
            _jspx_th_orion_72.setId("swaptab");
            _jspx_th_orion_72.doTag();
    return false;
  }

  /**
   * The Box receives its content as a JspFragment: default_jspHelper with discriminator 0 selects
   * invokeBody, and the Box itself is passed as parent so every nested tag sees it. Nothing in the
   * body is written until the Box invokes that fragment.
   */
  private boolean renderBox1(PageContext _jspx_page_context)
          throws Throwable
  {
// Tabstrip Div's
			com.zenrivio.orion.core.ui.tags.layout.Box _jspx_th_orion_73 = new com.zenrivio.orion.core.ui.tags.layout.Box();
            _jspx_th_orion_73.setJspContext(_jspx_page_context);
            _jspx_th_orion_73.setHeight("auto");
            _jspx_th_orion_73.setJspBody(new default_jspHelper(0, _jspx_page_context, _jspx_th_orion_73, null));
            _jspx_th_orion_73.doTag();
    return false;
  }

  /**
   * Inner class rather than static, so invokeBody can call the enclosing page's render helpers
   * directly. One instance serves as the whole tab body, and invoke picks the body by
   * discriminator.
   */
  private class default_jspHelper extends JspFragmentHelper
  {
     /**
      * The Box that owns this fragment, passed on as parent to every helper the body calls.
      */
     private JspTag _jspx_parent;
     private int[] _jspx_push_body_count;

     public default_jspHelper( int discriminator, JspContext jspContext, JspTag _jspx_parent, int[] _jspx_push_body_count ) {
         super( discriminator, jspContext, _jspx_parent );
         this._jspx_parent = _jspx_parent;
         this._jspx_push_body_count = _jspx_push_body_count;
     }
     /**
      * Writes the three tab tables and the hidden inputs in document order. renderMessage0 to
      * renderMessage6 run before any table, because their variables are read later in the body or
      * in the closing script. A true from any helper would end the body early with true; reaching
      * the end returns false.
      */
     public boolean invokeBody( JspWriter out ) 
              throws Throwable 
      {
        out.write("\n    ");
      if (renderMessage0(_jspx_parent, _jspx_page_context)) return true;
        out.write("\n    ");
      if (renderMessage1(_jspx_parent, _jspx_page_context)) return true;
        out.write("\n    ");
      if (renderMessage2(_jspx_parent, _jspx_page_context)) return true;
        out.write('\n');
        out.write('	');
      if (renderMessage3(_jspx_parent, _jspx_page_context)) return true;
        out.write('\n');
        out.write('	');
      if (renderMessage4(_jspx_parent, _jspx_page_context)) return true;
        out.write('\n');
        out.write('	');
      if (renderMessage5(_jspx_parent, _jspx_page_context)) return true;
        out.write('\n');
        out.write('	');
      if (renderMessage6(_jspx_parent, _jspx_page_context)) return true;
        out.write("\n");
        out.write("	\n");
        // general_div, oas_div and ods_div are the keys _setTabStrip uses, so these table ids and
        // those keys must stay in step.
        out.write("  <table cellspacing=\"0\" cellpadding=\"0\"  id=\"general_div\" width=\"100%\" style=\"width:100%;\">\n");
        out.write("        <tr>\n");
        out.write("            <td class=\"orionSummaryHeader\" valign=\"top\">\n");
        out.write("                ");
      if (renderMessage7(_jspx_parent, _jspx_page_context)) return true;
        out.write("\n");
        out.write("            </td>\n");
        out.write("            <td class=\"orionSummaryColumn\" valign=\"top\">\n");
        out.write("                ");
      if (renderMessage8(_jspx_parent, _jspx_page_context)) return true;
        out.write("\n");
        out.write("				");
      if (renderCheckbox0(_jspx_parent, _jspx_page_context)) return true;
        out.write("\n");
        out.write("				<br>\n");
        out.write("				");
      if (renderMessage9(_jspx_parent, _jspx_page_context)) return true;
        out.write("\n");
        out.write("                ");
      if (renderCheckbox1(_jspx_parent, _jspx_page_context)) return true;
        out.write("\n");
        out.write("				<br>\n");
        out.write("				");
      if (renderMessage10(_jspx_parent, _jspx_page_context)) return true;
        out.write("\n");
        out.write("                ");
      if (renderCheckbox2(_jspx_parent, _jspx_page_context)) return true;
        out.write("	\n");
        out.write("            </td>\n");
        out.write("			<td valign=\"top\" >\n");
        out.write("			");
      if (renderButton0(_jspx_parent, _jspx_page_context)) return true;
        out.write("\n");
        out.write("			</td>\n");
        out.write("        </tr>\n");
        out.write("		<tr>\n");
        out.write("            <td class=\"orionSummaryHeader\" valign=\"top\">\n");
        out.write("                ");
      if (renderMessage11(_jspx_parent, _jspx_page_context)) return true;
        out.write("\n");
        out.write("            </td>\n");
        out.write("            <td class=\"orionSummaryColumn\" valign=\"top\">\n");
        out.write("                ");
      if (renderMessage12(_jspx_parent, _jspx_page_context)) return true;
        out.write("\n");
        out.write("                ");
      if (renderCheckbox3(_jspx_parent, _jspx_page_context)) return true;
        out.write("\n");
        out.write("                <br>\n");
        // adder1 is the container the AddWidget fills with rows; adder1content is hidden and only
        // holds the row template the widget reads through innerHTML.
        out.write("                <div id=\"adder1\" style=\"margin-top:5px;\"></div>\n");
        out.write("				<div id=\"adder1content\"  style=\"display:none;\">\n");
        out.write("				");
      if (renderTextbox0(_jspx_parent, _jspx_page_context)) return true;
        out.write("\n");
        out.write("				</div>\n");
        out.write("            </td>\n");
        out.write("        </tr>\n");
        out.write("    </table>\n");
        out.write(" <table cellspacing=\"0\" cellpadding=\"0\" width=\"100%\" id=\"oas_div\" style=\"width:100%;\">\n");
        out.write("        <tr>\n");
        out.write("            <td class=\"orionSummaryHeader\" valign=\"top\">\n");
        out.write("                ");
      if (renderMessage13(_jspx_parent, _jspx_page_context)) return true;
        out.write("\n");
        out.write("            </td>\n");
        out.write("            <td class=\"orionSummaryColumn\" valign=\"top\">\n");
        out.write("                ");
      if (renderMessage14(_jspx_parent, _jspx_page_context)) return true;
        out.write("\n");
        out.write("                ");
      if (renderCheckbox4(_jspx_parent, _jspx_page_context)) return true;
        out.write("\n");
        out.write("				<br>\n");
        out.write("				");
      if (renderMessage15(_jspx_parent, _jspx_page_context)) return true;
        out.write("\n");
        out.write("                ");
      if (renderCheckbox5(_jspx_parent, _jspx_page_context)) return true;
        out.write("\n");
        out.write("				<br>\n");
        out.write("				");
      if (renderMessage16(_jspx_parent, _jspx_page_context)) return true;
        out.write("\n");
        out.write("                ");
      if (renderCheckbox6(_jspx_parent, _jspx_page_context)) return true;
        out.write("	\n");
        out.write("				<br>\n");
        out.write("				");
      if (renderMessage17(_jspx_parent, _jspx_page_context)) return true;
        out.write("\n");
        out.write("                ");
      if (renderCheckbox7(_jspx_parent, _jspx_page_context)) return true;
        out.write("\n");
        out.write("				<br>\n");
        out.write("				");
      if (renderMessage18(_jspx_parent, _jspx_page_context)) return true;
        out.write("\n");
        out.write("                ");
      if (renderCheckbox8(_jspx_parent, _jspx_page_context)) return true;
        out.write("	\n");
        out.write("				<br>\n");
        out.write("				");
      if (renderMessage19(_jspx_parent, _jspx_page_context)) return true;
        out.write("\n");
        out.write("                ");
      if (renderCheckbox9(_jspx_parent, _jspx_page_context)) return true;
        out.write("\n");
        out.write("                <br>\n");
        out.write("				");
      if (renderMessage20(_jspx_parent, _jspx_page_context)) return true;
        out.write("\n");
        out.write("				");
      if (renderNumberbox0(_jspx_parent, _jspx_page_context)) return true;
        out.write("\n");
        out.write("			</td>\n");
        out.write("        </tr>\n");
        out.write("		<tr>\n");
        out.write("            <td class=\"orionSummaryHeader\" valign=\"top\">\n");
        out.write("                ");
      if (renderMessage21(_jspx_parent, _jspx_page_context)) return true;
        out.write("\n");
        out.write("            </td>\n");
        out.write("            <td class=\"orionSummaryColumn\" valign=\"top\">\n");
        out.write("                ");
      if (renderMessage22(_jspx_parent, _jspx_page_context)) return true;
        out.write("\n");
        out.write("                ");
      if (renderRadioButton0(_jspx_parent, _jspx_page_context)) return true;
        out.write("\n");
        out.write("                <br>\n");
        out.write("                ");
      if (renderMessage23(_jspx_parent, _jspx_page_context)) return true;
        out.write("\n");
        out.write("                ");
      if (renderRadioButton1(_jspx_parent, _jspx_page_context)) return true;
        out.write("\n");
        out.write("                <br>\n");
        out.write("                ");
      if (renderMessage24(_jspx_parent, _jspx_page_context)) return true;
        out.write("\n");
        out.write("                ");
      if (renderRadioButton2(_jspx_parent, _jspx_page_context)) return true;
        out.write("\n");
        out.write("            </td>\n");
        out.write("        </tr>\n");
        out.write("		<tr>\n");
        out.write("            <td class=\"orionSummaryHeader\" valign=\"top\">\n");
        out.write("                ");
      if (renderMessage25(_jspx_parent, _jspx_page_context)) return true;
        out.write("\n");
        out.write("            </td>\n");
        out.write("            <td class=\"orionSummaryColumn\" valign=\"top\">\n");
        out.write("                ");
      if (renderMessage26(_jspx_parent, _jspx_page_context)) return true;
        out.write("\n");
        out.write("                ");
      if (renderRadioButton3(_jspx_parent, _jspx_page_context)) return true;
        out.write("\n");
        out.write("				<br>\n");
        out.write("            	");
      if (renderMessage27(_jspx_parent, _jspx_page_context)) return true;
        out.write("\n");
        out.write("                &nbsp;&nbsp;&nbsp;&nbsp;");
      if (renderCheckbox10(_jspx_parent, _jspx_page_context)) return true;
        out.write("\n");
        out.write("                <br>\n");
        out.write("                ");
      if (renderMessage28(_jspx_parent, _jspx_page_context)) return true;
        out.write("\n");
        out.write("                ");
      if (renderRadioButton4(_jspx_parent, _jspx_page_context)) return true;
        out.write("\n");
        out.write("                <br>\n");
        out.write("                ");
      if (renderMessage29(_jspx_parent, _jspx_page_context)) return true;
        out.write("\n");
        out.write("                ");
      if (renderRadioButton5(_jspx_parent, _jspx_page_context)) return true;
        out.write("\n");
        out.write("\n");
        out.write("			</td>\n");
        out.write("        </tr>\n");
        out.write("    </table>\n");
        out.write("  <table cellspacing=\"0\" cellpadding=\"0\" width=\"100%\" id=\"ods_div\" style=\"width:100%;\">\n");
        out.write("	<tr>\n");
        out.write("            <td class=\"orionSummaryHeader\" valign=\"top\">\n");
        out.write("                ");
      if (renderMessage30(_jspx_parent, _jspx_page_context)) return true;
        out.write("\n");
        out.write("            </td>\n");
        out.write("            <td class=\"orionSummaryColumn\" valign=\"top\">\n");
        out.write("                ");
      if (renderMessage31(_jspx_parent, _jspx_page_context)) return true;
        out.write("\n");
        out.write("                ");
      if (renderCheckbox11(_jspx_parent, _jspx_page_context)) return true;
        out.write("\n");
        out.write("				<br>\n");
        out.write("				");
      if (renderMessage32(_jspx_parent, _jspx_page_context)) return true;
        out.write("\n");
        out.write("                ");
      if (renderCheckbox12(_jspx_parent, _jspx_page_context)) return true;
        out.write("\n");
        out.write("				<br>\n");
        out.write("				");
      if (renderMessage33(_jspx_parent, _jspx_page_context)) return true;
        out.write("\n");
        out.write("                ");
      if (renderCheckbox13(_jspx_parent, _jspx_page_context)) return true;
        out.write("	\n");
        out.write("				<br>\n");
        out.write("				");
      if (renderMessage34(_jspx_parent, _jspx_page_context)) return true;
        out.write("\n");
        out.write("                ");
      if (renderCheckbox14(_jspx_parent, _jspx_page_context)) return true;
        out.write("\n");
        out.write("				<br>\n");
        out.write("				");
      if (renderMessage35(_jspx_parent, _jspx_page_context)) return true;
        out.write("\n");
        out.write("                ");
      if (renderCheckbox15(_jspx_parent, _jspx_page_context)) return true;
        out.write("	\n");
        out.write("			</td>\n");
        out.write("        </tr>\n");
        out.write("	<tr>\n");
        out.write("            <td class=\"orionSummaryHeader\" valign=\"top\">\n");
        out.write("                ");
      if (renderMessage36(_jspx_parent, _jspx_page_context)) return true;
        out.write("\n");
        out.write("            </td>\n");
        out.write("            <td class=\"orionSummaryColumn\" valign=\"top\">\n");
        out.write("                ");
      if (renderMessage37(_jspx_parent, _jspx_page_context)) return true;
        out.write("\n");
        out.write("                ");
      if (renderRadioButton6(_jspx_parent, _jspx_page_context)) return true;
        out.write("\n");
        out.write("				 <br>\n");
        out.write("            	");
      if (renderMessage38(_jspx_parent, _jspx_page_context)) return true;
        out.write("\n");
        out.write("                &nbsp;&nbsp;&nbsp;&nbsp;");
      if (renderCheckbox16(_jspx_parent, _jspx_page_context)) return true;
        out.write("\n");
        out.write("                <br>\n");
        out.write("                ");
      if (renderMessage39(_jspx_parent, _jspx_page_context)) return true;
        out.write("\n");
        out.write("                ");
      if (renderRadioButton7(_jspx_parent, _jspx_page_context)) return true;
        out.write("\n");
        out.write("                <br>\n");
        out.write("                ");
      if (renderMessage40(_jspx_parent, _jspx_page_context)) return true;
        out.write("\n");
        out.write("                ");
      if (renderRadioButton8(_jspx_parent, _jspx_page_context)) return true;
        out.write("\n");
        out.write("               \n");
        out.write("			</td>\n");
        out.write("        </tr>\n");
        out.write("   </table>\n");
        out.write("\n");
        out.write("   <!-- hidden value  --> \n");
        // dwExclusionCount carries the stored NumExclusions setting, passed through the escapeHtml
        // EL function, so this expression needs escapeHtmlMapper rather than a null mapper.
        out.write("   <input type=\"hidden\" id=\"dwExclusionCount\" name=\"dwExclusionCount\" value=\"");
        out.write((String) PageContextImpl.proprietaryEvaluate("${ orion:escapeHtml( pso.sections[\"General\"].settings[\"ePO_NumExclusions\"] ) }", String.class, _jspx_page_context, default_jsp.escapeHtmlMapper, false));
        out.write("\"/>\n");
        // escapeHtml encodes double quotes but not single quotes, so the value is double-quoted
        out.write("	<input type=\"hidden\" id=\"ExcludedItems\" name=\"ExcludedItems\" value=\"");
        // ExcludedItems carries the colon-separated list that _setDefaults splits into rows.
        // escapeHtml keeps characters such as & and < in a path from breaking the attribute, and
        // the browser decodes them back when the script reads .value.
        out.write((String) PageContextImpl.proprietaryEvaluate("${ orion:escapeHtml( ExcludedItems ) }", String.class, _jspx_page_context, default_jsp.escapeHtmlMapper, false));
        out.write("\"/>\n");
        out.write("	\n");
        out.write("   ");
        return false;
      }
      /**
       * Called by the Box to run the body. A non-null writer means output should go into that
       * writer: pushBody redirects the JspContext's out there, and popBody in finally restores it
       * even on failure. A null writer means the body writes straight to the current out.
       */
      public void invoke( Writer writer )
          throws JspException
      {
        JspWriter out = null;
        if( writer != null ) {
            out = jspContext.pushBody(writer);
        } else {
            out = jspContext.getOut();
        }
        try {
          // Discriminator 0 is the only body this helper holds; any other value writes nothing.
          switch( discriminator ) {
            case 0:
              invokeBody( out );
            default: 
          }
        }
        catch( Throwable e ) {
            // SkipPageException is rethrown unwrapped, so _jspService's catch can still recognise
            // it and end the page quietly. Any other failure, including an IOException from the
            // writer, is wrapped in JspException to fit invoke's signature.
            if (e instanceof SkipPageException) throw (SkipPageException) e;
            throw new JspException( e );
        }
        finally {
          if( writer != null ) {
              jspContext.popBody();
          }
        }
      }
   }
}
