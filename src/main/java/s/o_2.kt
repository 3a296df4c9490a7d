package s

/** AppCompat's menu (MenuBuilder) under the name that compiled code spells out. */
typealias o_2 = androidx.appcompat.view.menu.MenuBuilder
