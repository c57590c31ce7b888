// The Mac scanner's on-demand scan page: the list of items to scan, from OdsValue (':'-separated)
// at load, and back into OdsValue and NumInclusion before the host's form posts.
var odsaddwidget;

window.addEventListener("load", function () {
    odsaddwidget = new majic.AddWidget({
        container: "odsaddwidget",
        content: document.getElementById("odsaddwidgetcontent").innerHTML
    });
    var items = document.getElementById("OdsValue").value.split(":");
    var added = 0;
    for (var i = 0; i < items.length; i++) {
        if (items[i].length > 0) {
            odsaddwidget.add();
            odsaddwidget.rowDefaults({ "ods_@ID": items[i] });
            added++;
        }
    }
    if (added == 0)
        odsaddwidget.add();

    var form = document.getElementById("OdsValue").form;
    if (form) form.addEventListener("submit", function () {
        var values = [];
        var rows = odsaddwidget.getRows();
        for (var id in rows) {
            var value = document.getElementById("ods_" + id).value;
            if (value.length > 0)
                values.push(value);
        }
        document.getElementById("OdsValue").value = values.join(":");
        document.getElementById("NumInclusion").value = values.length;
    });
});
