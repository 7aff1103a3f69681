/*
 * Empty class with no properties; an instance carries only its identity.
 */
package com.valdato.modulemain.entity

class BulletinBean {
}
