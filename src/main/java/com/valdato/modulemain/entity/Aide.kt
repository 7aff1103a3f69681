/*
 * Holds four mutable nullable strings; equality stays reference-based, not data-class.
 */
package com.valdato.modulemain.entity

class Aide(var typeId: String?, var title: String?, var marker: String?, var status: String?)
