/*
 * Empty marker interface; implementations such as TranSit gain no members.
 */
package com.valdato.modulecommon.entity

interface TrackType
