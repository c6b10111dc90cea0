package com.telsavik.http.realtime.sar

import kotlin.math.pow
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/**
 * Encapsulates exponential backoff reconnection logic with jitter.
 * Manages the delay between reconnection attempts.
 *
 * Supports multiple reconnection scenarios:
 * - Exponential backoff
 * - Initial connection retry
 * - Retry later
 *
 * @param minDelay Minimum delay between reconnection attempts (default: 1 second)
 * @param maxDelay Maximum delay between reconnection attempts (default: 30 seconds)
 * @param baseBackoffInterval Base interval for exponential backoff (default: 1 second)
 * @param retryInitialConnectionInterval Interval for retrying initial connection (default: 5 seconds)
 * @param retryLaterInterval Interval for retry later requests (default: 10 seconds)
 * @param random Random number generator for jitter (default: Math.random)
 */
class SARReconnectionStrategy private constructor(
  private val minDelay: Duration,
  private val maxDelay: Duration,
  private val baseBackoffInterval: Duration,
  private val retryInitialConnectionInterval: Duration,
  private val retryLaterInterval: Duration,
  private val random: () -> Double = { Math.random() },
) {

  // The constructor is private, so this is the only way to build one.
  companion object {
    /**
     * Creates a SARReconnectionStrategy with default values.
     */
    fun createDefault(): SARReconnectionStrategy {
      // Defaults leave random as Math.random, so jitter is always in [0, 1).
      return SARReconnectionStrategy(
        minDelay = 1.seconds,
        maxDelay = 30.seconds,
        baseBackoffInterval = 1.seconds,
        retryInitialConnectionInterval = 5.seconds,
        retryLaterInterval = 10.seconds
      )
    }
  }

  // Not synchronized, so calls from several threads can skip or repeat an exponent.
  private var attemptCount = 0

  /**
   * Resets the exponential backoff counter for the next connection attempt.
   */
  fun resetExponentialBackoff() {
    // The next backoff delay will again start from baseBackoffInterval times jitter.
    attemptCount = 0
  }

  /**
   * Calculates and returns the next exponential backoff delay.
   * Increments the attempt counter after each call.
   * Formula: baseBackoffInterval * 2^attemptCount * random, clamped to [minDelay, maxDelay]
   */
  fun nextExponentialBackoffDelay(): Duration {
    // With attemptCount 3 and random 0.5, 1s * 8 * 0.5 = 4s; the 30s cap is reached from attempt 5
    // on whatever the jitter, and random near 0 is lifted to minDelay.
    val backoffDelay = (baseBackoffInterval * 2.0.pow(attemptCount)) * random()
    // Counts up even when the result is clamped, so repeated failures keep the delay at maxDelay
    // until a reset.
    attemptCount++

    // Clamp to min/max delays
    return backoffDelay.coerceIn(minDelay, maxDelay)
  }

  /**
   * Returns the delay for retrying initial connection.
   * Reset exponential backoff if specified and returns fixed delay.
   */
  fun getRetryInitialConnectionDelay(resetExponentialBackoff: Boolean = true): Duration {
    // Reset exponential backoff when using any fixed delay
    if (resetExponentialBackoff) resetExponentialBackoff()
    // Fixed value with no jitter, unlike the exponential path.
    return retryInitialConnectionInterval
  }

  /**
   * Returns the delay for retry later requests.
   * Reset exponential backoff if specified and returns fixed delay.
   */
  fun getRetryLaterDelay(resetExponentialBackoff: Boolean = true): Duration {
    // Reset exponential backoff when using any fixed delay
    if (resetExponentialBackoff) resetExponentialBackoff()
    // Passing false keeps the backoff progress for the next exponential delay.
    return retryLaterInterval
  }
}
