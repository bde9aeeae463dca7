/*
 * Names the bridge methods a page may call, one constant each; every value is the constant's name
 * in lower case, so the page sends, for example, "get_env" for GET_ENV.
 */
package com.dorrinia.tantalk.core.webview

/** Methods the page may call through the bridge; [value] is the name the page sends. */
enum class JsMethod(val value: String) {
    LIST_MODULE_METHODS("list_module_methods"),
    GET_ENV("get_env"),
    GET_USER_INFO("get_user_info"),
    GET_USER_ACCESS_TOKEN("get_user_access_token"),
    SET_TITLE("set_title"),
    SET_LOADING("set_loading"),
    TOAST("toast"),
    ALERT("alert"),
    SET_NAV_BUTTONS("set_nav_buttons"),
    COPY("copy"),
    TEST_CALLBACK("test_callback"),
    TEST_STATE("test_state"),
    VIBRATE("vibrate"),
    GET_STATUS_BAR_HEIGHT("get_status_bar_height"),
    FINISH("finish"),
    /**
     * The back listener a page sets this way answers with a BackPressAction code: "0" do nothing,
     * "1" quit, "2" default.
     */
    SET_ON_BACK_LISTENER("set_on_back_listener"),
    REFRESH_PAGE("refresh_page"),
    OPEN_APP("open_app"),
    SAVE_IMAGE("save_image"),
    ADD_THEME_CHANGE_LISTENER("add_theme_change_listener"),
    REQUEST_PAYMENT("request_payment"),
    BIND_DEVICE("bind_device"),
}
