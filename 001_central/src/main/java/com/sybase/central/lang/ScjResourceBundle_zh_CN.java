/*
 * Supplies Simplified Chinese text for the program's menus, access letters, status hints, dialogs,
 * wizards, splash messages, options, plugin and connection-profile screens, chart labels, log
 * viewer and error messages, stored as key/value pairs. As a ListResourceBundle subclass whose
 * class name ends in _zh_CN, ResourceBundle.getBundle picks it for that locale under the base name
 * formed by dropping the suffix. A key that is not present here is looked up in the parent bundles
 * for broader locales. The single static table below is the only data, and getContents passes it
 * to the superclass, which builds its key lookup from it.
 */
package com.sybase.central.lang;

import java.util.ListResourceBundle;

/**
 * A localized resource handle for Sybase Central
 */

public class ScjResourceBundle_zh_CN extends ListResourceBundle
    implements ScjResourceConstants {

    /**
     * Each row is a two-element pair: first the String key, then the value shown to the user; the
     * superclass requires the key to be a String. Many labels carry their access letter in
     * parentheses, and a matching *_MNEMONIC row repeats that letter. For example, the label for
     * STR_FILE_MENU ends in (F) and STR_FILE_MNEMONIC is F, so changing one means changing the
     * other. A few rows, such as STR_VIEW_SORT_MNEMONIC, give the letter in lower case. Values
     * that contain {0} or {1} are patterns whose numbered placeholders are filled in by the
     * caller, so a translation must keep every placeholder. Literals joined with + are combined at
     * compile time, so any spaces or \n in the result come only from the literals themselves.
     */
    static final Object[][] contents = {
        { "STR_APP_NAME", "Sybase Central" },

        { "STR_COPYRIGHT",
        "Copyright (c) 1989-2004, Sybase, "
        + "Inc.," + "  Portions Copyrighted 2002-2004,\n"
        + "iAnywhere Solutions, Inc. 保留所有权利。保留所有未公开的权利。" },

        { "STR_HELP_ABOUT_COPYRIGHT",
        "Copyright (c) 1989-2004, "
        + "Sybase, Inc.,  Portions Copyrighted 2002-2004, "
        + "iAnywhere Solutions, Inc. "
        + "保留所有权利。保留所有未公开的权利。" },

        { "STR_FILE_MENU", "文件(F)" },

        { "STR_FILE_MNEMONIC", "F" },

        { "STR_EDIT_MENU", "编辑(E)" },

        { "STR_EDIT_MNEMONIC", "E" },

        { "STR_VIEW_MENU", "视图(V)" },

        { "STR_VIEW_MNEMONIC", "V" },

        { "STR_TOOLS_MENU", "工具(T)" },

        { "STR_TOOLS_MNEMONIC", "T" },

        { "STR_HELP_MENU", "帮助(H)" },

        { "STR_HELP_MNEMONIC", "H" },

        { "STR_FILE_NEW_ITEM", "新建(N)" },

        { "STR_FILE_NEW_MNEMONIC", "N" },

        { "STR_FILE_EXIT_ITEM", "退出(X)" },

        { "STR_FILE_EXIT_MNEMONIC", "X" },

        { "STR_FILE_EXIT_HINT", "退出 Sybase Central。" },

        { "STR_EDIT_UNDO", "撤消(U)" },

        { "STR_EDIT_UNDO_MNEMONIC", "U" },

        { "STR_EDIT_UNDO_HINT", "撤消上一次更改。" },

        { "STR_EDIT_REDO", "恢复(R)" },

        { "STR_EDIT_REDO_MNEMONIC", "R" },

        { "STR_EDIT_REDO_HINT", "恢复上一次更改。" },

        { "STR_EDIT_CUT", "剪切(T)" },

        { "STR_EDIT_CUT_MNEMONIC", "T" },

        { "STR_EDIT_CUT_HINT", "删除所选项并将这些项复制到剪贴板。" },

        { "STR_EDIT_COPY", "复制(C)" },

        { "STR_EDIT_COPY_MNEMONIC", "C" },

        { "STR_EDIT_COPY_HINT", "将当前所选内容复制到剪贴板。" },

        { "STR_EDIT_PASTE", "粘贴(P)" },

        { "STR_EDIT_PASTE_MNEMONIC", "P" },

        { "STR_EDIT_PASTE_HINT", "将您复制或剪切的项插入所选位置。" },

        { "STR_EDIT_DELETE", "删除(D)" },

        { "STR_EDIT_DELETE_MNEMONIC", "D" },

        { "STR_EDIT_DELETE_HINT", "删除当前所选内容。" },

        { "STR_EDIT_SELECT_ALL", "全选(S)" },

        { "STR_EDIT_SELECT_ALL_MNEMONIC", "S" },

        { "STR_EDIT_SELECT_ALL_HINT", "选择所有项。" },

        { "STR_EDIT_INVERT_SEL", "反转选择(I)" },

        { "STR_EDIT_INVERT_SEL_MNEMONIC", "I" },

        { "STR_EDIT_INVERT_SEL_HINT", "反转所有项的选择状态。" },

        { "STR_VIEW_REFRESH", "刷新文件夹(R)" },

        { "STR_VIEW_REFRESH_MNEMONIC", "R" },

        { "STR_VIEW_REFRESH_HINT", "刷新当前所选文件夹。" },

        { "STR_VIEW_REFRESH_ALL", "全部刷新(A)" },

        { "STR_VIEW_REFRESH_ALL_MNEMONIC", "A" },

        { "STR_VIEW_REFRESH_ALL_HINT", "刷新树中所有文件夹。" },

        { "STR_VIEW_CHOOSE_COLUMNS", "选择列(C)..." },

        { "STR_VIEW_CHOOSE_COLUMNS_MNEMONIC", "C" },

        { "STR_VIEW_CHOOSE_COLUMNS_HINT", "选择列表中显示的列。" },

        { "STR_VIEW_SORT_MENU", "排序(T)" },

        { "STR_VIEW_SORT_MNEMONIC", "t" },

        { "STR_VIEW_GOTO_MENU", "转到(G)" },

        { "STR_VIEW_GOTO_MNEMONIC", "G" },

        { "STR_VIEW_GOTO_BACK", "向后(B)" },

        { "STR_VIEW_GOTO_BACK_MNEMONIC", "B" },

        { "STR_VIEW_GOTO_BACK_HINT", "返回树中的前一项选择。" },

        { "STR_VIEW_GOTO_FORWARD", "向前(F)" },

        { "STR_VIEW_GOTO_FORWARD_MNEMONIC", "F" },

        { "STR_VIEW_GOTO_FORWARD_HINT", "前进到树中的下一项选择。" },

        { "STR_VIEW_GOTO_UP", "向上一个级别(U)" },

        { "STR_VIEW_GOTO_UP_MNEMONIC", "U" },

        { "STR_VIEW_GOTO_UP_HINT", "在树中向上一级。" },

        { "STR_VIEW_TREE", "文件夹(F)" },

        { "STR_VIEW_TREE_MNEMONIC", "F" },

        { "STR_VIEW_TREE_HINT", "显示或隐藏文件夹。" },

        { "STR_VIEW_TOOLBAR", "工具栏(B)" },

        { "STR_VIEW_TOOLBAR_MNEMONIC", "b" },

        { "STR_VIEW_TOOLBAR_HINT", "显示或隐藏工具栏。" },

        { "STR_VIEW_STATUSBAR", "状态栏(S)" },

        { "STR_VIEW_STATUSBAR_MNEMONIC", "S" },

        { "STR_VIEW_STATUSBAR_HINT", "显示或隐藏状态栏。" },

        { "STR_TOOLS_CONNECT", "连接(C)..." },

        { "STR_TOOLS_CONNECT_MNEMONIC", "C" },

        { "STR_TOOLS_CONNECT_HINT", "连接到数据库或服务器。" },

        { "STR_TOOLS_DISCONNECT", "断开连接(D)..." },

        { "STR_TOOLS_DISCONNECT_MNEMONIC", "D" },

        { "STR_TOOLS_DISCONNECT_HINT", "断开与数据库或服务器的连接。" },

        { "STR_TOOLS_CONNPROF", "连接配置文件(P)" },

        { "STR_TOOLS_CONNPROF_MNEMONIC", "P" },

        { "STR_TOOLS_CONNPROF_HINT", "创建和修改保存的连接。" },

        { "STR_TOOLS_DEBUG_OUTPUT", "日志查看器(L)" },

        { "STR_TOOLS_DEBUG_OUTPUT_MNEMONIC", "L" },

        { "STR_TOOLS_DEBUG_OUTPUT_HINT", "显示日志窗口。" },

        { "STR_TOOLS_PLUGIN", "插件(G)" },

        { "STR_TOOLS_PLUGIN_MNEMONIC", "G" },

        { "STR_TOOLS_PLUGIN_HINT", "管理 Sybase Central 的插件。" },

        { "STR_TOOLS_OPTIONS", "选项(O)..." },

        { "STR_TOOLS_OPTIONS_MNEMONIC", "O" },

        { "STR_TOOLS_OPTIONS_HINT", "设置 Sybase Central 的选项。" },

        { "STR_SCJ_HELP_ITEM", "Sybase Central" },

        { "STR_SCJ_HELP_MNEMONIC", "S" },

        { "STR_SCJ_HELP_HINT", "打开帮助。" },

        { "STR_SCJ_HELP_ABOUT_ITEM", "关于 Sybase Central" },

        { "STR_SCJ_HELP_ABOUT_MNEMONIC", "A" },

        { "STR_SCJ_HELP_ABOUT_HINT", "显示程序信息、版本号和版权。" },

        { "STR_FOLDERS_HEADER", "文件夹" },

        { "STR_CLOSE_HINT", "关闭" },

        { "STR_FOLDERS", "文件夹(F)" },

        { "STR_FOLDERS_MNEMONIC", "F" },

        { "STR_FOLDERS_HINT", "按文件夹对项目进行排序。" },

        { "STR_DLG_YES_BUTTON", "是" },

        { "STR_DLG_NO_BUTTON", "否" },

        { "STR_DLG_OK_BUTTON", "确定" },

        { "STR_DLG_CANCEL_BUTTON", "取消" },

        { "STR_DLG_HELP_BUTTON", "帮助" },

        { "STR_PROP_APPLY_BUTTON", "应用(A)" },

        { "STR_PROP_APPLY_BUTTON_MNEMONIC", "A" },

        { "STR_WIZ_BACK_BUTTON", "< 上一步(B)" },

        { "STR_WIZ_BACK_BUTTON_MNEMONIC", "B" },

        { "STR_WIZ_NEXT_BUTTON", "下一步 >(N)" },

        { "STR_WIZ_NEXT_BUTTON_MNEMONIC", "N" },

        { "STR_WIZ_FINISH_BUTTON", "完成(F)" },

        { "STR_WIZ_FINISH_BUTTON_MNEMONIC", "F" },

        { "STR_SPLASH_INIT", "正在初始化 Sybase Central..." },

        { "STR_SPLASH_PLUGIN", "正在装载 {0} 插件..." },

        { "STR_SPLASH_CONN", "正在连接 {0} 连接配置文件..." },

        { "STR_BACK", "向后" },

        { "STR_FORWARD", "向前" },

        { "STR_UP", "向上" },

        { "STR_CONNECT", "连接" },

        { "STR_DISCONNECT", "断开连接" },

        { "STR_BTN_CONNPROF", "连接配置文件" },

        { "STR_BTN_REFRESH", "刷新文件夹" },

        { "STR_CUT", "剪切" },

        { "STR_COPY", "复制" },

        { "STR_PASTE", "粘贴" },

        { "STR_DELETE", "删除" },

        { "STR_UNDO", "撤消" },

        { "STR_REDO", "恢复" },

        { "STR_PROPERTIES", "属性" },

        { "STR_ABOUT_TITLE", "关于 Sybase Central" },

        { "STR_CONNPROF_TITLE", "连接配置文件" },

        { "STR_CONNPROF_CONNPROF", "连接配置文件" },

        { "STR_CONNPROF_STARTUP", "启动时使用" },

        { "STR_CONNPROF_PLUGIN", "插件" },

        { "STR_CONNPROF_ACCESS", "访问" },

        { "STR_CONNPROF_DELETE_PROFILE", "是否确实要删除此连接配置文件？" },

        { "STR_CONNPROF_LABEL", "连接配置文件(P): " },

        { "STR_CONNPROF_CLOSE_BTN", "关闭(C)" },

        { "STR_CONNPROF_CONNECT_BTN", "连接(O)" },

        { "STR_CONNPROF_NEW_BTN", "新建(N)..." },

        { "STR_CONNPROF_EDIT_BTN", "编辑(E)" },

        { "STR_CONNPROF_DELETE_BTN", "删除(D)" },

        { "STR_CONNPROF_STARTUP_BTN", "设置启动(S)" },

        { "STR_CONNPROF_LABEL_MNEMONIC", "P" },

        { "STR_CONNPROF_CLOSE_BT_MNEMONIC", "C" },

        { "STR_CONNPROF_CONNECT_BT_MNEMONIC", "O" },

        { "STR_CONNPROF_NEW_BT_MNEMONIC", "N" },

        { "STR_CONNPROF_EDIT_BT_MNEMONIC", "E" },

        { "STR_CONNPROF_DELETE_BT_MNEMONIC", "D" },

        { "STR_CONNPROF_STARTUP_BT_MNEMONIC", "S" },

        { "STR_CONNPROF_THIS_USER", "本用户" },

        { "STR_CONNPROF_ALL_USERS", "所有用户" },

        { "STR_PLUGIN_TITLE", "Sybase Central 插件" },

        { "STR_PLUGIN_NAME", "名称" },

        { "STR_PLUGIN_VERSION", "版本" },

        { "STR_PLUGIN_STATUS", "状态" },

        { "STR_PLUGIN_STARTUP", "启动" },

        { "STR_PLUGIN_CLASSPATH", "类路径" },

        { "STR_PLUGIN_AUTOMATIC", "自动" },

        { "STR_PLUGIN_MANUAL", "手工" },

        { "STR_PLUGIN_CLASSLOADER", "使用类装载程序" },

        { "STR_PLUGIN_LOADED", "已装载" },

        { "STR_PLUGIN_UNLOADED", "已卸载" },

        { "STR_PLUGIN_RELOAD", "此更改将在下次装载插件时生效。" },

        { "STR_PLUGIN_UNREGISTER", "是否确实要注销此插件？" },

        { "STR_PLUGIN_LABEL", "以下插件是随 Sybase Central 注册的(F):" },

        { "STR_PLUGIN_CLOSE_BTN", "关闭(C)" },

        { "STR_PLUGIN_REG_BTN", "注册(R)..." },

        { "STR_PLUGIN_UNREG_BTN", "注销(N)" },

        { "STR_PLUGIN_LOAD_BTN", "装载(L)" },

        { "STR_PLUGIN_UNLOAD_BTN", "卸载(U)" },

        { "STR_PLUGIN_PROP_BTN", "属性(P)" },

        { "STR_PLUGIN_LABEL_MNEMONIC", "F" },

        { "STR_PLUGIN_CLOSE_BTN_MNEMONIC", "C" },

        { "STR_PLUGIN_REG_BTN_MNEMONIC", "R" },

        { "STR_PLUGIN_UNREG_BTN_MNEMONIC", "N" },

        { "STR_PLUGIN_LOAD_BTN_MNEMONIC", "L" },

        { "STR_PLUGIN_UNLOAD_BTN_MNEMONIC", "U" },

        { "STR_PLUGIN_PROP_BTN_MNEMONIC", "P" },

        { "STR_OPTIONS_TITLE", "选项" },

        { "STR_OPTIONS_TITLE_MAC", "首选项" },

        { "STR_OPTIONS_RESET_BTN", "使用缺省值(D)" },

        { "STR_OPTIONS_TOP", "上(T)" },

        { "STR_OPTIONS_BOTTOM", "下(B)" },

        { "STR_OPTIONS_LEFT", "左(L)" },

        { "STR_OPTIONS_RIGHT", "右(R)" },

        { "STR_OPTIONS_TAB_PLACEMENT", "选项卡位置" },

        { "STR_OPTIONS_TOP_RB_MNEMONIC", "T" },

        { "STR_OPTIONS_LEFT_RB_MNEMONIC", "L" },

        { "STR_OPTIONS_BOTTOM_RB_MNEMONIC", "B" },

        { "STR_OPTIONS_RIGHT_RB_MNEMONIC", "R" },

        { "STR_OPTIONS_RESET_BTN_MNEMONIC", "D" },

        { "STR_OPTIONS_FAST_LOADER", "快速启动程序" },

        { "STR_OPTIONS_FL_JCHECKB", "启用快速启动程序(E)" },

        { "STR_OPTIONS_CONFIG_JCB", "配置(C)..." },

        { "STR_OPTIONS_FL_JCKB_MNEMONIC", "E" },

        { "STR_OPTIONS_CONFIG_JCB_MNEMONIC", "C" },

        { "STR_OPTIONS_CHART_UPD_INT", "更新间隔" },

        { "STR_OPTIONS_INT_LBL", "设置动态图表的更新间隔(U):" },

        { "STR_OPTIONS_SEC_LBL", "秒(S)" },

        { "STR_OPTIONS_RBTN_POINT", "点(P)" },

        { "STR_OPTIONS_RBTN_LINE", "线(L)" },

        { "STR_OPTIONS_RBTN_AREA", "面积(E)" },

        { "STR_OPTIONS_RBTN_BAR", "条(B)" },

        { "STR_OPTIONS_BTN_RESET", "使用缺省值(D)" },

        { "STR_OPTIONS_INT_LBL", "设置动态图表的更新间隔(U):" },

        { "STR_OPTIONS_SEC_LBL", "秒(S)" },

        { "STR_OPTIONS_RBTN_POINT", "点(P)" },

        { "STR_OPTIONS_RBTN_LINE", "线(L)" },

        { "STR_OPTIONS_RBTN_AREA", "面积(E)" },

        { "STR_OPTIONS_RBTN_BAR", "条(B)" },

        { "STR_OPTIONS_CHART_TYPE", "类型" },

        { "STR_OPTIONS_INT_LBL_MNEMONIC", "U" },

        { "STR_OPTIONS_SEC_LBL_MNEMONIC", "S" },

        { "STR_OPTIONS_RBTN_POINT_MNEMONIC", "P" },

        { "STR_OPTIONS_RBTN_LINE_MNEMONIC", "L" },

        { "STR_OPTIONS_RBTN_AREA_MNEMONIC", "E" },

        { "STR_OPTIONS_RBTN_BAR_MNEMONIC", "B" },

        { "FAST_LOADER_CONFIGURATION_TITLE", "Sybase Central 快速启动程序配置" },

        { "FAST_LOADER_PORT_NUMBER_TITLE", "端口号" },

        { "FAST_LOADER_ABOUT_PORT_NUMBER", "Sybase Central 的快速启动程序使用 TCP/IP 端口。"
        + "  如果端口号与其它某个程序所使用的端口冲突，"
        + " 您可以更改该端口号。" },

        { "FAST_LOADER_PORT_NUMBER", "端口号(P):" },

        { "FAST_LOADER_PORT_NUMBER_MNEMONIC", "P" },

        { "FAST_LOADER_INACTIVITY_TIMER_TITLE", "非活动状态计时器" },

        { "FAST_LOADER_ABOUT_INACTIVITY_TIMER", "如果快速启动程序在一段时间内没有使用，"
        + "它可以将自己关闭。关闭快速启动程序将会释放内存 以供其它程序使用。" },

        { "FAST_LOADER_INACTIVITY_TIMER", "关闭快速启动程序(S):" },

        { "FAST_LOADER_INACTIVITY_TIMER_MNEMONIC", "S" },

        { "FAST_LOADER_NEVER", "永不" },

        { "FAST_LOADER_30MIN", "30 分钟后" },

        { "FAST_LOADER_1HOUR", "1 小时后" },

        { "FAST_LOADER_2HOURS", "2 小时后" },

        { "FAST_LOADER_3HOURS", "3 小时后" },

        { "FAST_LOADER_4HOURS", "4 小时后" },

        { "FAST_LOADER_5HOURS", "5 小时后" },

        { "FAST_LOADER_USE_DEFAULTS", "使用缺省值(U)" },

        { "FAST_LOADER_USE_DEFAULTS_MNEMONIC", "U" },

        { "STR_PROP_GENERAL_PAGE", "常规" },

        { "STR_PROP_ADVANCED_PAGE", "高级" },

        { "STR_PLUGIN_PROP_TITLE", "{0} 插件属性" },

        { "STR_PLUGIN_PROP_BAD_PATH", "您必须输入有效类路径。" },

        { "STR_PLUGIN_PROP_LOAD_MNEMONIC", "L" },

        { "STR_PLUGIN_PROP_BROW_MNEMONIC", "B" },

        { "STR_PLUGIN_PROP_TYPE_LBL", "类型:" },

        { "STR_PLUGIN_PROP_TYPE_NAME_LBL", "插件" },

        { "STR_PLUGIN_PROP_CLASS_PATH_LBL", "插件类路径(P):" },

        { "STR_PLUGIN_PROP_BROWSE_BTN", "浏览(B)..." },

        { "STR_PLUGIN_PROP_STARTUP_CB", "启动时装载(L)" },

        { "STR_PLUGIN_PROP_CLASS_MNEMONIC", "N" },

        { "STR_PLUGIN_PROP_PLUGIN_MNEMONIC", "P" },

        { "STR_PLUGIN_PROP_STARTUP_MNEMONIC", "L" },

        { "STR_PLUGIN_PROP_CLASSLOADER_CB", "使用一个单独的类装载程序来装载插件(L)" },

        { "STR_PLUGIN_PROP_LABEL", "请指定在装载此插件时要添加到类路径的任何附加目录路径。每行应该只有一个目录路径:" },

        { "STR_DISCONN_DLG_TITLE", "断开连接" },

        { "STR_DISCONN_DLG_CONN_NAME", "连接名" },

        { "STR_DISCONN_DLG_CONN_DESC", "说明" },

        { "STR_DISCONN_DLG_PLUGIN_NAME", "插件名" },

        { "STR_DISCONN_DLG_LABEL", "连接(C):" },

        { "STR_DISCONN_DLG_LIST_MNEMONIC", "C" },

        { "STR_DISCONN_DLG_DISCONN_BTN", "断开连接" },

        { "STR_CHOOSE_PLUGIN_TITLE", "新建连接" },

        { "STR_CHOOSE_PLUGIN_LABEL", "请选择用于新连接的插件(C):" },

        { "STR_CHOOSE_PLUGIN_MNEMONIC", "C" },

        { "STR_CREATE_PROFILE", "新建配置文件" },

        { "STR_CREATE_PROF_NAME", "名称(N):" },

        { "STR_CREATE_PROF_NAME_MNEMONIC", "N" },

        { "STR_CREATE_PROF_PLUGIN", "插件(P):" },

        { "STR_CREATE_PROF_PLUGIN_MNEMONIC", "P" },

        { "STR_CREATE_PROF_ALL_USERS", "创建配置文件，以便所有用户都能访问它。(R)" },

        { "STR_CREATE_PROF_AU_MNEMONIC", "R" },

        { "STR_CREATE_PROF_NEW_BTN", "新建配置文件(W)" },

        { "STR_CREATE_PROF_NEW_BTN_MNEMONIC", "W" },

        { "STR_CREATE_PROF_CPY_BTN", "复制配置文件(Y)" },

        { "STR_CREATE_PROF_CPY_BTN_MNEMONIC", "Y" },

        { "STR_CREATE_PROF_EXIST_LBL", "现有的配置文件(E):" },

        { "STR_CREATE_PROF_EXIST_MNEMONIC", "E" },

        { "STR_REGISTER_PLUGIN_WIZ_PAGE1", "注册插件" },

        { "STR_REG_WP1_REG_MNEMONIC", "P" },

        { "STR_REG_WP1_BROWSE_REG_MNEMONIC", "R" },

        { "STR_REG_WP1_JAR_MNEMONIC", "J" },

        { "STR_REG_WP1_BROWSE_JAR_MNEMONIC", "R" },

        { "STR_REG_WP1_LABEL", "您是要通过指定插件注册文件还是通过指定 JAR 或类文件来注册此插件？" },

        { "STR_REG_WP1_RB_REGFILE",
        "通过指定插件注册文件来注册插件(P)。" },

        { "STR_REG_WP1_JCB_BROWSE", "浏览(R)..." },

        { "STR_REG_WP1_RB_JARFILE", "通过指定 JAR 或类文件来注册插件。(J)" },

        { "STR_REG_WP2_STARTUP_LABEL",
        "您可以指明您需要在 Sybase Central 启动时自动装载此插件:" },

        { "STR_REG_WP2_STARTUP_CB", "启动时自动装载(A)" },

        { "STR_REG_WP2_CLASSLOADER_LABEL",
        "也可以指明您需要使用此插件自己的类装载程序来装载此插件。如果选择此选项，插件的类不必位于系统类路径中。" },

        { "STR_REG_WP2_CLASSLOADER_CB", "使用类装载程序(U)" },

        { "STR_REG_WP2_STARTUP_MNEMONIC", "A" },

        { "STR_REG_WP2_CLASSLOADER_MNEMONIC", "U" },

        { "STR_REG_WP3_LABEL", "您可以指定在装载此插件时要添加到类路径的任何附加目录路径。每行应该只有一个目录路径:" },

        { "STR_PLUGIN_REGISTER_FILTER", "插件注册文件" },

        { "STR_CLASS_FILTER", "类文件" },

        { "STR_JAR_FILTER", "JAR 文件" },

        { "STR_CUSTOMIZE_DLG_TITLE", "选择列" },

        { "STR_CUST_COL_MLL", "您要显示哪些列？" },

        { "STR_CUST_COL_ML", "列名" },

        { "STR_CUST_COL_LBL", "可用列(C):" },

        { "STR_CUST_COL_MNEM", "c" },

        { "STR_CUST_ADD_BTN", "添加(A) >>" },

        { "STR_CUST_ADD_MNEM", "A" },

        { "STR_CUST_REMOVE_BTN", "<< 删除(R)" },

        { "STR_CUST_REMOVE_MNEM", "R" },

        { "STR_CUST_CHOSEN_COL_LBL", "选中的列(S):" },

        { "STR_CUST_CHOSEN_COL_MNEM", "S" },

        { "STR_CUST_MOVE_UP_BTN", "上移" },

        { "STR_CUST_MOVE_DOWN_BTN", "下移" },

        { "STR_HELPABOUT_ADDRESS",
            "Example Company, 100 Sample Road, Sampleton, ZZ 00000" },

        { "STR_HELPABOUT_COPYRIGHT_DETAILS",
            "Copyright 1989-2004, Sybase, Inc., "
            + "Portions Copyrighted 2002-2004, "
            + "iAnywhere Solutions, Inc. "
            + "保留所有权利。保留所有未公开的权利。"
            + "本软件包含 iAnywhere Solutions, Inc. "
            + "拥有的保密信息和商业秘密。美国政府在使用、复制或公开"
            + "本软件和文档时受以下协议中所阐述的限制的约束："
            + "美国政府与 iAnywhere Solutions, Inc. "
            + "之间的许可协议，或规定美国政府使用本软件的权利的其它书面协议，"
            + "以及任何适用的 FAR 条款 (例如 FAR 52.227-19)。"
            + "\n\n本产品包含经过 RSA Security, "
            + "Inc. 许可的代码。有些部分是经过 IBM "
            + "许可的，可在 http://oss.software.ibm.com/icu4j/ 中获得。" },

        { "STR_DETAILS_LIST_NAME", "详细信息" },

        { "STR_DETAILS_CHART_NAME", "图表" },

        { "STR_CHART_UPD_INT", "更新间隔: " },

        { "STR_CHART_SEC", " 秒" },

        { "STR_CHART_DATA_NAME", "数据系列" },

        { "STR_CHART_DESC", "说明" },

        { "STR_CHART_CUR", "当前" },

        { "STR_CHART_AVG", "平均" },

        { "STR_CHART_MAX", "最大" },

        { "STR_CHART_MIN", "最小" },

        { "STR_COLOR_CHANGE_TITLE", "选择新颜色" },

        { "STR_SCJ_YES", "是" },

        { "STR_SCJ_NO", "否" },

        { "STR_VIEWER_NEWER", "当前运行的是 Sybase Central {0} 版。您尝试注册的插件要求较早版本。请注意，插件中的某些功能可能无法正常工作。是否仍要注册该插件？" },

        { "STR_VIEWER_NEWER_THAN_REQ", "当前运行的是 Sybase Central {0} 版。您尝试注册的插件要求 {1} 版。请注意，插件中的某些功能可能无法正常工作。是否仍要注册该插件？" },

        { "ERR_TITLE", "Sybase Central 错误" },

        { "ERR_LOADING_PROVIDER_CLASS_REG",
        "无法装载该插件，因为它使用了无法访问的组件。请更改插件属性中的类路径。" },

        { "ERR_LOADING_PROVIDER_CLASS", "无法装载插件 {0}，因为它使用了无法访问的组件。请更改插件属性中的类路径。" },

        { "ERR_VIEWER_TOO_OLD", "无法注册该插件，因为它需要 Sybase Central 的较新版本。" },

        { "ERR_PLUGIN_MANIFEST", "无法读取清单文件。" },

        { "ERR_PLUGIN_MANIFEST_ENTRY", "没有用于插件启动类的清单文件条目。" },

        { "ERR_PLUGIN_BAD_FILE",
                    "所选文件不是有效的 JAR 或 Java 类文件。" },

        { "ERR_PLUGIN_ALREADY_REG", "已经有一个插件在注册时使用了名称 {0}。" },

        { "ERR_CONNPROF_NO_LOADED_PLUGINS", "当前没有装载支持连接配置文件的插件。" },

        { "ERR_CONNPROF_PLUGIN_NOT_LOADED", "当前没有装载用于此连接配置文件的插件。" },

        { "ERR_NEWCONN_DUPLICATE_PROFILE", "使用该名称的配置文件已经存在。" },

        { "ERR_PROVIDER_INIT_REG", "插件未能正确初始化。" },

        { "ERR_PROVIDER_INIT", "{0} 插件未能正确初始化并且无法装载。" },

        { "ERR_PROVIDER_STARTUP", "{0} 插件未能正确启动并且无法装载。" },

        { "ERR_REG_FILE_BAD", "无法读取插件注册文件。" },

        {"ERR_LOGVIEWER_ALREADYEXISTS", " 已经存在。\n是否覆盖它？"},

        {"ERR_LOGVIEWER_ALREADYEXISTS_TITLE",
            "文件已经存在"},

        {"ERR_SHOWING_HELP", "无法显示帮助。"},

        {"ERR_CLIPBOARD_INACCESSIBLE",
            "剪贴板当前不可用，可能正在由另一个应用程序使用。请再试。"},

        {"STR_LOGVIEWER_LOG",
            "日志(L)"},

        {"STR_LOGVIEWER_LOG_MNEMONIC",
            "L"},

        {"STR_LOGVIEWER_SAVE",
            "另存为(S)..."},

        {"STR_LOGVIEWER_SAVE_MNEMONIC",
            "S"},

        {"STR_LOGVIEWER_CLEARALL",
            "清除所有事件(E)"},

        {"STR_LOGVIEWER_CLEARALL_MNEMONIC",
            "E"},

        {"STR_LOGVIEWER_CLOSE",
            "关闭(C)"},

        {"STR_LOGVIEWER_CLOSE_MNEMONIC",
            "C"},

        {"STR_LOGVIEWER_VIEW_HEADER",
            "视图"},

        {"STR_LOGVIEWER_VIEW",
            "视图(V)"},

        {"STR_LOGVIEWER_VIEW_MENU",
            "视图(V)"},

        {"STR_LOGVIEWER_VIEW_MNEMONIC",
            "V"},

        {"STR_LOGVIEWER_ALLEVENTS",
            "所有事件(A)"},

        {"STR_LOGVIEWER_ALLEVENTS_MNEMONIC",
            "A"},

        {"STR_LOGVIEWER_FILTEREVENTS",
            "过滤事件(R)..."},

        {"STR_LOGVIEWER_FILTEREVENTS_MNEMONIC",
            "R"},

        {"STR_LOGVIEWER_NEWESTFIRST",
            "先是最新的(N)"},

        {"STR_LOGVIEWER_NEWESTFIRST_MNEMONIC",
            "N"},

        {"STR_LOGVIEWER_OLDESTFIRST",
            "先是最旧的(O)"},

        {"STR_LOGVIEWER_OLDESTFIRST_MNEMONIC",
            "O"},

        {"STR_LOGVIEWER_FIND_HEADER",
            "查找"},

        {"STR_LOGVIEWER_FIND",
            "查找(F)"},

        {"STR_LOGVIEWER_FIND_MENU_ITEM",
            "查找(F)..."},

        {"STR_LOGVIEWER_FIND_MNEMONIC",
            "F"},

        {"STR_LOGVIEWER_FINDNEXT",
            "查找下一个(F)"},

        {"STR_LOGVIEWER_FINDNEXT_MNEMONIC",
            "F"},

        {"STR_LOGVIEWER_DETAIL",
            "详细信息(D)"},

        {"STR_LOGVIEWER_DETAIL_MNEMONIC",
            "D"},

        {"STR_LOGVIEWER_DATE_HEADER",
            "日期"},

        {"STR_LOGVIEWER_DATE",
            "日期(D)"},

        {"STR_LOGVIEWER_DATE_MNEMONIC",
            "D"},

        {"STR_LOGVIEWER_DATE_COLON",
            "日期:"},

        {"STR_LOGVIEWER_TIME_HEADER",
            "时间"},

        {"STR_LOGVIEWER_TIME",
            "时间(T)"},

        {"STR_LOGVIEWER_TIME_MNEMONIC",
            "T"},

        {"STR_LOGVIEWER_TIME_COLON",
            "时间:"},

        {"STR_LOGVIEWER_SOURCE_HEADER",
            "源"},

        {"STR_LOGVIEWER_SOURCE",
            "源(S)"},

        {"STR_LOGVIEWER_SOURCE_MNEMONIC",
            "S"},

        {"STR_LOGVIEWER_INCLUDE_SOURCE",
            "源(o)"},

        {"STR_LOGVIEWER_INCLUDE_SOURCE_MNEMONIC",
            "o"},

        {"STR_LOGVIEWER_SOURCE_COLON",
            "源:"},

        {"STR_LOGVIEWER_SHORTMESSAGE_HEADER",
            "短消息"},

        {"STR_LOGVIEWER_SHORTMESSAGE",
            "短消息(H)"},

        {"STR_LOGVIEWER_SHORTMESSAGE_MNEMONIC",
            "H"},

        {"STR_LOGVIEWER_ALL",
            "（全部）"},

        {"STR_LOGVIEWER_ERROR",
            "错误"},

        {"STR_LOGVIEWER_WARNING",
            "警告"},

        {"STR_LOGVIEWER_INFORMATION",
            "信息"},

        {"STR_LOGVIEWER_SAVEOPTIONS",
            "保存选项"},

        {"STR_LOGVIEWER_OK",
            "确定"},

        {"STR_LOGVIEWER_CANCEL",
            "取消"},

        {"STR_LOGVIEWER_CLEAR",
            "清除(C)"},

        {"STR_LOGVIEWER_CLEAR_MNEMONIC",
            "C"},

        {"STR_LOGVIEWER_TYPE_HEADER",
            "类型"},

        {"STR_LOGVIEWER_TYPE",
            "类型(Y)"},

        {"STR_LOGVIEWER_TYPE_MNEMONIC",
            "Y"},

        {"STR_LOGVIEWER_MESSAGE",
            "消息(M)"},

        {"STR_LOGVIEWER_MESSAGE_MNEMONIC",
            "M"},

        {"STR_LOGVIEWER_INFORMATION_MC",
            "信息(I)"},

        {"STR_LOGVIEWER_INFORMATION_MC_MNEMONIC",
            "I"},

        {"STR_LOGVIEWER_WARNING_MC",
            "警告(W)"},

        {"STR_LOGVIEWER_WARNING_MC_MNEMONIC",
            "W"},

        {"STR_LOGVIEWER_ERROR_MC",
            "错误(E)"},

        {"STR_LOGVIEWER_ERROR_MC_MNEMONIC",
            "E"},

        {"STR_LOGVIEWER_ALL_MC",
            "全部(A)"},

        {"STR_LOGVIEWER_ALL_MC_MNEMONIC",
            "A"},

        {"STR_LOGVIEWER_FIRST",
            "开头(F)"},

        {"STR_LOGVIEWER_FIRST_MNEMONIC",
            "F"},

        {"STR_LOGVIEWER_LAST",
            "最后(L)"},

        {"STR_LOGVIEWER_LAST_MNEMONIC",
            "L"},

        {"STR_LOGVIEWER_FILTER",
            "过滤"},

        {"STR_LOGVIEWER_UP",
            "向上(U)"},

        {"STR_LOGVIEWER_UP_MNEMONIC",
            "U"},

        {"STR_LOGVIEWER_DOWN",
            "向下(D)"},

        {"STR_LOGVIEWER_DOWN_MNEMONIC",
            "D"},

        {"STR_LOGVIEWER_EVENTDETAIL",
            "事件详细信息"},

        {"STR_LOGVIEWER_PREVIOUS",
            "上一个"},

        {"STR_LOGVIEWER_NEXT",
            "下一个"},

        {"STR_LOGVIEWER_INCLUDE",
            "包括"},

        {"STR_LOGVIEWER_DIRECTION",
            "方向"},

        {"STR_LOGVIEWER_TITLE",
            "Sybase Central 日志查看器"},

    };

    /**
     * Get the contents of this resource bundle.
     *
     * @return The contents as an Object[][]
     */
    public Object[][] getContents() {
        // Returns the same static array object on every call, without copying it. The superclass
        // reads the returned pairs to build the lookup it uses for getString and getObject.
        return contents;
    }
}
