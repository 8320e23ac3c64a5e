/*
 * A single activation stage, whose id is 2.
 */
package com.dalnevan.uae.model.enums

enum class ActivationStage(val id: Int) {
    Activation(2),
}
