/*
 * Maps the domain password-change request to its API form, copying both passwords unchanged.
 */
package app.mapper

import com.dalnevan.uae.data.models.ChangePasswordApiReq
import com.dalnevan.uae.domain.models.password.ChangePasswordReq

fun ChangePasswordReq.toApiRequest() = ChangePasswordApiReq(
    old_password = oldPassword,
    new_password = newPassword
)
