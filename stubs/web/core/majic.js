// Stand-in for the host's page script /core/majic.js: only the members that the plug-ins' pages
// and scripts call.
var OrionCore = {
    DIALOG_OK: 0,
    showDialogBox: function (modal, message, buttons) {
        alert(message);
    }
};

var OrionNavigation = {
    back: function () {
        history.back();
    }
};

var majic = {};

// A list of rows, each a copy of options.content in which "@ID" stands for the row's number,
// with buttons to add a row and to remove this one.
majic.AddWidget = function (options) {
    this.container = document.getElementById(options.container);
    this.content = options.content;
    this.addCallback = options.addCallback;
    this.rows = {};
    this.nextId = 0;
    this.lastRow = null;
};

majic.AddWidget.prototype.add = function () {
    var widget = this;
    var row = document.createElement("div");
    row.rowId = this.nextId++;
    row.innerHTML = "<span>" + this.content.replace(/@ID/g, row.rowId) + "</span>"
        + "<input type=\"button\" value=\"+\"><input type=\"button\" value=\"-\">";
    row.children[1].onclick = function () { widget.add(); };
    row.children[2].onclick = function () { widget.removeRow(row); };
    this.container.appendChild(row);
    this.rows[row.rowId] = row;
    this.lastRow = row;
    if (this.addCallback)
        this.addCallback.call(this, row);
    return row;
};

// Sets the fields of the row added last; keys are field ids with "@ID".
majic.AddWidget.prototype.rowDefaults = function (values) {
    for (var key in values)
        document.getElementById(key.replace(/@ID/g, this.lastRow.rowId)).value = values[key];
};

majic.AddWidget.prototype.getRows = function () {
    return this.rows;
};

majic.AddWidget.prototype.removeRow = function (row) {
    delete this.rows[row.rowId];
    row.remove();
};

// Marks the row's field invalid, with its title as the message, while check(value) is false.
majic.AddWidget.prototype.addValidator = function (row, fieldId, check) {
    var field = document.getElementById(fieldId.replace(/@ID/g, row.rowId));
    field.addEventListener("change", function () {
        field.setCustomValidity(check(field.value) ? "" : (field.title || "invalid"));
    });
};

// Tabs in the element tabStripId, one for each element id in tabs, showing one of them at a time.
majic.SwapTabStrip = function (tabStripId, tabs) {
    var strip = document.getElementById(tabStripId);
    var ids = Object.keys(tabs);
    ids.forEach(function (id) {
        var tab = document.createElement("input");
        tab.type = "button";
        tab.value = tabs[id].title;
        tab.onclick = function () {
            ids.forEach(function (other) { document.getElementById(other).style.display = other == id ? "" : "none"; });
        };
        strip.appendChild(tab);
    });
    strip.firstChild.onclick();
};
