package com.mellavel.ework.data.event

/**
 * 用户信息变更事件
 */
class RefreshUserEvent
