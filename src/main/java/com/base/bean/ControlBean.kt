/*
 * Describes one home layout control and its arguments; a control can hold child controls, and both
 * types are Serializable so they can travel in an Intent.
 */
package com.base.bean

import java.io.Serializable

/**
 * 首页布局控件（api/home/layout 列表的一项）；按钮组的 type 为 "btn_group"
 */
class ControlBean : Serializable {
    var type: String = ""
    var btn_name: String = ""
    var img: String = ""
    var type_arg: ControlTypeArgBean? = null
}

/**
 * 控件参数：行数、每行按钮数、子控件
 */
class ControlTypeArgBean : Serializable {
    var line: String? = null
    var line_btn: String? = null
    var control: List<ControlBean>? = null
}
