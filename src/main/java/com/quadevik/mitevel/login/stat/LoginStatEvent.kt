/*
 * Login statistics event: the base event gets the "login" category and this class supplies the
 * action, with property setters for button, source, state and reason.
 */
package com.quadevik.mitevel.login.stat

import com.fenmero.global.statistics.StatEvent as ActionStatEvent
import com.fenmero.global.statistics.BaseStatEvent
import com.fenmero.global.statistics.EventValue as StatValue

/**
 * Any StatValue can be the action, including entries of the Action enum below.
 */
class LoginStatEvent(override val action: StatValue) : ActionStatEvent("login") {
  val btnParam = PropertySetter("btn")
  val fromParam = PropertySetter("from")
  val stateParam = PropertySetter("state")
  val reasonParam = PropertySetter("reason")

  /**
   * Each entry pairs the reported value string with a readable desc, which may be empty.
   */
  enum class Action(override val value: String, val desc: String): StatValue {
    FACEBOOK("facebook", "facebook登录"),
    GOOGLE("google", ""),
    ;
  }

  /**
   * Button values, presumably for the btn property.
   */
  enum class Btn(override val value: String, val desc: String): StatValue {
    FEEDBACK("feedback", ""),
    ;
  }
}
