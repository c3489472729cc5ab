package com.quadevik.mitevel.login.stat

import com.fenmero.global.statistics.StatEvent as ActionStatEvent
import com.fenmero.global.statistics.BaseStatEvent
import com.fenmero.global.statistics.EventValue as StatValue

class LoginStatEvent(override val action: StatValue) : ActionStatEvent("login") {
  val btnParam = BaseStatEvent.PropertySetter("btn")
  val fromParam = BaseStatEvent.PropertySetter("from")
  val stateParam = BaseStatEvent.PropertySetter("state")
  val reasonParam = BaseStatEvent.PropertySetter("reason")

  enum class Action(override val value: String, val desc: String): StatValue {
    FACEBOOK("facebook", "facebook登录"),
    GOOGLE("google", ""),
    ;
  }

  enum class Btn(override val value: String, val desc: String): StatValue {
    FEEDBACK("feedback", ""),
    ;
  }
}
