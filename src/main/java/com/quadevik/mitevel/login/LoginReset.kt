package com.quadevik.mitevel.login

import com.quadevik.mitevel.base.UiEffect

object LoginReset:UiEffect()
