package com.telsavik.http.models.interfaces

/**
 * Some object which has an id
 */
interface WithId {
  /**
   * Plain string id shared by implementers, not a typed id class.
   */
  val id: String
}
