// The Mac scanner's policy page: sets the page up from the stored settings at load, keeps the
// dependent fields in step, and puts the exclusion rows into ExcludedItems (':'-separated) and
// dwExclusionCount before the host's form posts.

// The exclusion rows can be edited only while the exclusion list is in use.
function _toggleWhatNot() {
    var use = document.getElementById("useExclusionList").checked;
    var fields = document.querySelectorAll("#adder1 input");
    for (var i = 0; i < fields.length; i++)
        fields[i].disabled = !use;
}

// "Delete if cleaning fails" applies only while the action is to clean; with no radio given, both
// scans are set.
function _disableifcleanfailed(radio) {
    if (!radio || radio.name == "oasAction")
        document.getElementById("deleteUponFailedAction").disabled = !document.getElementById("wfclean").checked;
    if (!radio || radio.name == "odsAction")
        document.getElementById("odsDeleteUponFailedAction").disabled = !document.getElementById("odswfclean").checked;
}

// True when another exclusion row holds the same path as the field (an element or its id).
function checkforduplicateentry(field) {
    if (typeof field == "string")
        field = document.getElementById(field);
    var prefix = field.id.substring(0, field.id.lastIndexOf("_") + 1);
    var inputs = document.querySelectorAll("input[id^='" + prefix + "']");
    for (var i = 0; i < inputs.length; i++) {
        if (inputs[i] != field && inputs[i].id != prefix + "@ID" && inputs[i].value.length > 0 && inputs[i].value == field.value)
            return true;
    }
    return false;
}

// Puts the page back to the stored settings.
function resetdefault() {
    var rows = adder1.getRows();
    for (var id in rows)
        adder1.removeRow(rows[id]);
    _setDefaults();
}

window.addEventListener("load", function () {
    _setTabStrip();
    _setDefaults();
    var form = document.getElementById("ExcludedItems").form;
    if (form) form.addEventListener("submit", function () {
        var values = [];
        var rows = adder1.getRows();
        for (var id in rows) {
            var value = document.getElementById("excl_" + id).value;
            if (value.length > 0)
                values.push(value);
        }
        document.getElementById("ExcludedItems").value = values.join(":");
        document.getElementById("dwExclusionCount").value = values.length;
    });
});
