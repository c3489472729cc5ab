package com.quadevik.mitevel.login.stat

import com.fenmero.global.statistics.ActionStatEvent
import com.fenmero.global.statistics.BaseStatEvent
import com.fenmero.global.statistics.StatValue

class LoginStatEvent(private val action: StatValue) : ActionStatEvent("login") {
  val btnParam = BaseStatEvent.Param("btn")
  val fromParam = BaseStatEvent.Param("from")
  val stateParam = BaseStatEvent.Param("state")
  val reasonParam = BaseStatEvent.Param("reason")

  enum class Action(override val value: String, val desc: String): StatValue {
    FACEBOOK("facebook", "facebook登录"),
    GOOGLE("google", ""),
    ;
  }

  enum class Btn(override val value: String, val desc: String): StatValue {
    FEEDBACK("feedback", ""),
    ;
  }

  override fun getAction(): StatValue {
    return action
  }
}
