/*
 * Requests a Play Integrity token with a freshly generated nonce and hands the outcome to the
 * caller's listener through a Task. getIntegrityToken builds the request with generateNonce, which
 * also records the nonce in lastUsedNonce. When both keys are supplied, it passes the returned
 * token to decryptToken, which decrypts the outer JWE with the AES key and reads the inner JWS
 * with the EC public key. Success, decryption failure, request failure and setup exceptions are
 * all reported through the same TaskCompletionSource.
 */
package com.brisario.mobileprotect.protection

import android.content.Context
import android.util.Log
import com.brisario.mobileprotect.retry
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.play.core.integrity.IntegrityManagerFactory
import com.google.android.play.core.integrity.IntegrityTokenRequest
import java.security.KeyFactory
import java.security.SecureRandom
import java.security.spec.X509EncodedKeySpec
import javax.crypto.spec.SecretKeySpec
import kotlin.random.asKotlinRandom
import kotlinx.coroutines.runBlocking
import org.jose4j.jwe.JsonWebEncryption
import org.jose4j.jws.JsonWebSignature
import org.jose4j.jwx.JsonWebStructure

object MPPlayIntegrity {
    /**
     * Overwritten by every generateNonce call, so with overlapping requests it holds only the
     * latest nonce; it is empty until the first call.
     */
    var lastUsedNonce: String = ""

    /**
     * Wraps SecureRandom as a Kotlin Random so that String.random can draw characters from it.
     */
    private val nonceRandom = SecureRandom().asKotlinRandom()

    fun getIntegrityToken(
        context: Context,
        onCompleteListener: OnCompleteListener<IntegrityTokenResult>,
        base64OfEncodedDecryptionKey: String,
        base64OfEncodedVerificationKey: String
    ) {
        val taskCompletionSource = TaskCompletionSource<IntegrityTokenResult>()
        // The listener is attached before any work starts, so it also receives an exception set
        // synchronously by the catch block below.
        taskCompletionSource.task.addOnCompleteListener(onCompleteListener)

        try {
            val integrityManager = IntegrityManagerFactory.create(context)
            integrityManager.requestIntegrityToken(
                runBlocking {
                    retry {
                        IntegrityTokenRequest.builder().setNonce(generateNonce()).build()
                    }
                }
            ).addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    val token: String = task.result.token()

                    // Decoding runs only when both keys are non-blank; otherwise the raw token is
                    // returned and decodedIntegrityToken keeps its empty default.
                    if (base64OfEncodedDecryptionKey.isNotBlank() && base64OfEncodedVerificationKey.isNotBlank()) {
                        try {
                            val decodedString = decryptToken(
                                base64OfEncodedDecryptionKey,
                                base64OfEncodedVerificationKey,
                                token
                            )
                            taskCompletionSource.setResult(
                                IntegrityTokenResult(
                                    token,decodedString
                                )
                            )
                        } catch (e: Exception) {
                            // A bad key, a malformed token or a failed cast in decryptToken ends
                            // here as the task's exception.
                            taskCompletionSource.setException(e)
                        }
                    } else {
                        taskCompletionSource.setResult(
                            IntegrityTokenResult(token)
                        )
                    }
                } else {
                    // A failed task that carries no exception still fails the result, using an
                    // IllegalStateException.
                    val errorString = task.exception ?: IllegalStateException("unknown exception occured")
                    taskCompletionSource.setException(errorString)
                }
            }
        } catch (e: Exception) {
            // Catches exceptions thrown while creating the manager, building the request or
            // issuing it, logs them and fails the task.
            Log.e("MP_ANDROID", e.message.toString())
            e.printStackTrace()
            taskCompletionSource.setException(e)
        }
    }

    // Uses JsonWebEncryption to decrypt the message with AES and then JsonWebSignature to verify the signature of the message
    private fun decryptToken(
        base64OfEncodedDecryptionKey: String,
        base64OfEncodedVerificationKey: String,
        integrityToken: String
    ): String {
        // Both keys are standard Base64; all the decoded AES bytes form the secret key, and the
        // public key must be X.509-encoded EC.
        val aesKeyBytes = android.util.Base64.decode(base64OfEncodedDecryptionKey, android.util.Base64.DEFAULT)
        val aesSecretKey = SecretKeySpec(aesKeyBytes, 0, aesKeyBytes.size, "AES")

        val publicKeyBytes = android.util.Base64.decode(base64OfEncodedVerificationKey, android.util.Base64.DEFAULT)
        val keySpec = X509EncodedKeySpec(publicKeyBytes)
        val keyFactory = KeyFactory.getInstance("EC")
        val ecPublicKey = keyFactory.generatePublic(keySpec)

        // The cast throws if the token parses as a JWS instead; reading payload decrypts it into a
        // compact JWS string.
        val receiver = JsonWebStructure.fromCompactSerialization(integrityToken) as JsonWebEncryption
        receiver.key = aesSecretKey
        val jwtToken = receiver.payload

        val jwsReceiver = JsonWebStructure.fromCompactSerialization(jwtToken) as JsonWebSignature
        jwsReceiver.key = ecPublicKey

        return jwsReceiver.payload
    }

    // This function generates a random nonce to be used in the Play Integrity Call
    // It generates a random string of 50 characters
    // It stores the last used nonce in lastUsedNonce
    internal fun generateNonce(): String {
        // Draws 50 characters, with replacement, from 62 letters and digits, which gives about 50
        // × 5.95 ≈ 297 bits of randomness.
        val uniqueRequestPhrase = (1..50)
            .map { "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz".random(nonceRandom) }
            .joinToString("")

        lastUsedNonce = uniqueRequestPhrase
        return lastUsedNonce
    }
}
