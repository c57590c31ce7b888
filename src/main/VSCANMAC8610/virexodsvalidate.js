// Checks of the Mac scanner's on-demand scan page.

// True when another row of the same list holds the same path as the field (an element or its id).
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
