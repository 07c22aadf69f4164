/*
 * Declares an empty marker class whose instances signal a user logout.
 */
package com.welsalia.common.data.event

class UserLogoutEvent
