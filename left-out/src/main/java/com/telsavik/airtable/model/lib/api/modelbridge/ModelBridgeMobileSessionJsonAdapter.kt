/*
 * Converts a ModelBridgeMobileSession to and from a JSON object with fourteen named properties,
 * passing each value to a nested Moshi adapter built once in the constructor. Reading records in a
 * bitmask which properties appeared. When every property appeared, it calls the primary
 * constructor directly. Otherwise it calls the Kotlin defaults constructor through reflection and
 * caches that Constructor for later reads. Writing always emits all fourteen properties, so a
 * written session can be read back without defaults.
 */
package com.telsavik.airtable.model.lib.api.modelbridge

import com.telsavik.airtable.model.lib.BasicUser
import com.telsavik.airtable.model.lib.SessionUser
import com.telsavik.airtable.model.lib.UserGroup
import com.telsavik.airtable.model.lib.api.AdminFlags
import com.telsavik.airtable.model.lib.api.EnabledEnterpriseFeatureNames
import com.telsavik.airtable.model.lib.api.MobileSession
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ModelBridgeMobileSessionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ModelBridgeMobileSession>() {
  /**
   * The position of each name here is the index selectName returns, and fromJson's when branches 0
   * to 13 depend on that order; inserting or reordering a name without renumbering the branches
   * would send values to the wrong variables.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("originatingUserRecord",
      "unseenNotificationCount", "secretSocketId", "socketServerBaseUrl", "workspaceRecordsById",
      "applicationRecordsById", "usersById", "groupsById", "groupIdsThisSessionUserIsMemberOf",
      "enabledFeatureNames", "enabledEnterpriseFeatureNames", "constants",
      "enterpriseAccountIdsUserIsMemberOf", "adminFlags")

  /**
   * The third argument is the property name, which Moshi uses when it reports a failure in the
   * nested adapter.
   */
  private val sessionUserAdapter: JsonAdapter<SessionUser> =
      moshi.adapter<SessionUser>(SessionUser::class.java, emptySet(), "originatingUserRecord")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "unseenNotificationCount")

  /**
   * secretSocketId and socketServerBaseUrl share this one adapter, so the field name given here is
   * only a label.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "secretSocketId")

  /**
   * The map and collection adapters need Types.newParameterizedType so Moshi sees the element
   * types as well as the raw container class.
   */
  private val mutableMapOfStringModelBridgeWorkspaceAdapter:
      JsonAdapter<MutableMap<String, ModelBridgeWorkspace>> =
      moshi.adapter<MutableMap<String, ModelBridgeWorkspace>>(Types.newParameterizedType(MutableMap::class.java,
      String::class.java, ModelBridgeWorkspace::class.java), emptySet(), "workspaceRecordsById")

  private val mutableMapOfStringModelBridgeApplicationAdapter:
      JsonAdapter<MutableMap<String, ModelBridgeApplication>> =
      moshi.adapter<MutableMap<String, ModelBridgeApplication>>(Types.newParameterizedType(MutableMap::class.java,
      String::class.java, ModelBridgeApplication::class.java), emptySet(),
      "applicationRecordsById")

  private val mutableMapOfStringBasicUserAdapter: JsonAdapter<MutableMap<String, BasicUser>> =
      moshi.adapter<MutableMap<String, BasicUser>>(Types.newParameterizedType(MutableMap::class.java,
      String::class.java, BasicUser::class.java), emptySet(), "usersById")

  private val mutableMapOfStringUserGroupAdapter: JsonAdapter<MutableMap<String, UserGroup>> =
      moshi.adapter<MutableMap<String, UserGroup>>(Types.newParameterizedType(MutableMap::class.java,
      String::class.java, UserGroup::class.java), emptySet(), "groupsById")

  private val mutableSetOfStringAdapter: JsonAdapter<MutableSet<String>> =
      moshi.adapter<MutableSet<String>>(Types.newParameterizedType(MutableSet::class.java,
      String::class.java), emptySet(), "groupIdsThisSessionUserIsMemberOf")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "enabledFeatureNames")

  private val enabledEnterpriseFeatureNamesAdapter: JsonAdapter<EnabledEnterpriseFeatureNames> =
      moshi.adapter<EnabledEnterpriseFeatureNames>(EnabledEnterpriseFeatureNames::class.java,
      emptySet(), "enabledEnterpriseFeatureNames")

  private val constantContainerAdapter: JsonAdapter<MobileSession.ConstantContainer> =
      moshi.adapter<MobileSession.ConstantContainer>(MobileSession.ConstantContainer::class.java,
      emptySet(), "constants")

  private val setOfStringAdapter: JsonAdapter<Set<String>> =
      moshi.adapter<Set<String>>(Types.newParameterizedType(Set::class.java, String::class.java),
      emptySet(), "enterpriseAccountIdsUserIsMemberOf")

  private val adminFlagsAdapter: JsonAdapter<AdminFlags> =
      moshi.adapter<AdminFlags>(AdminFlags::class.java, emptySet(), "adminFlags")

  @Volatile
  private var constructorRef: Constructor<ModelBridgeMobileSession>? = null

  /**
   * The capacity 46 only presizes the builder for the fixed label.
   */
  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("ModelBridgeMobileSession").append(')') }

  public override fun fromJson(reader: JsonReader): ModelBridgeMobileSession {
    var originatingUserRecord: SessionUser? = null
    // Starts at 0 rather than null because the reflective constructor takes a primitive int in
    // this slot, and reflection cannot pass null to a primitive parameter.
    var unseenNotificationCount: Int? = 0
    var secretSocketId: String? = null
    var socketServerBaseUrl: String? = null
    var workspaceRecordsById: MutableMap<String, ModelBridgeWorkspace>? = null
    var applicationRecordsById: MutableMap<String, ModelBridgeApplication>? = null
    var usersById: MutableMap<String, BasicUser>? = null
    var groupsById: MutableMap<String, UserGroup>? = null
    var groupIdsThisSessionUserIsMemberOf: MutableSet<String>? = null
    var enabledFeatureNames: List<String>? = null
    var enabledEnterpriseFeatureNames: EnabledEnterpriseFeatureNames? = null
    var constants: MobileSession.ConstantContainer? = null
    var enterpriseAccountIdsUserIsMemberOf: Set<String>? = null
    var adminFlags: AdminFlags? = null
    // -1 sets all 32 bits. Reading property i clears bit i, so a set bit among the low 14 marks a
    // property that was absent from the JSON.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key runs its branch again: the later value replaces the earlier one, and
      // clearing the same bit again changes nothing.
      when (reader.selectName(options)) {
        0 -> {
          originatingUserRecord = sessionUserAdapter.fromJson(reader)
          // An explicit JSON null is rejected with an exception naming the property, which is
          // different from an absent key: an absent key only leaves its bit set.
          if (originatingUserRecord == null) {
              throw Util.unexpectedNull("originatingUserRecord", "originatingUserRecord", reader)
          }
          // Clears bit 0. Each later branch clears the bit equal to its index, such as 0xfffffffd
          // for bit 1 and 0xffffdfff for bit 13.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          unseenNotificationCount = intAdapter.fromJson(reader)
          if (unseenNotificationCount == null) {
              throw Util.unexpectedNull("unseenNotificationCount", "unseenNotificationCount",
                  reader)
          }
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          secretSocketId = stringAdapter.fromJson(reader)
          if (secretSocketId == null) {
              throw Util.unexpectedNull("secretSocketId", "secretSocketId", reader)
          }
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          socketServerBaseUrl = stringAdapter.fromJson(reader)
          if (socketServerBaseUrl == null) {
              throw Util.unexpectedNull("socketServerBaseUrl", "socketServerBaseUrl", reader)
          }
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          workspaceRecordsById = mutableMapOfStringModelBridgeWorkspaceAdapter.fromJson(reader)
          if (workspaceRecordsById == null) {
              throw Util.unexpectedNull("workspaceRecordsById", "workspaceRecordsById", reader)
          }
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          applicationRecordsById = mutableMapOfStringModelBridgeApplicationAdapter.fromJson(reader)
          if (applicationRecordsById == null) {
              throw Util.unexpectedNull("applicationRecordsById", "applicationRecordsById", reader)
          }
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          usersById = mutableMapOfStringBasicUserAdapter.fromJson(reader)
          if (usersById == null) {
              throw Util.unexpectedNull("usersById", "usersById", reader)
          }
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          groupsById = mutableMapOfStringUserGroupAdapter.fromJson(reader)
          if (groupsById == null) {
              throw Util.unexpectedNull("groupsById", "groupsById", reader)
          }
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          groupIdsThisSessionUserIsMemberOf = mutableSetOfStringAdapter.fromJson(reader)
          if (groupIdsThisSessionUserIsMemberOf == null) {
              throw Util.unexpectedNull("groupIdsThisSessionUserIsMemberOf",
                  "groupIdsThisSessionUserIsMemberOf", reader)
          }
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          enabledFeatureNames = listOfStringAdapter.fromJson(reader)
          if (enabledFeatureNames == null) {
              throw Util.unexpectedNull("enabledFeatureNames", "enabledFeatureNames", reader)
          }
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          enabledEnterpriseFeatureNames = enabledEnterpriseFeatureNamesAdapter.fromJson(reader)
          if (enabledEnterpriseFeatureNames == null) {
              throw Util.unexpectedNull("enabledEnterpriseFeatureNames",
                  "enabledEnterpriseFeatureNames", reader)
          }
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          constants = constantContainerAdapter.fromJson(reader)
          if (constants == null) {
              throw Util.unexpectedNull("constants", "constants", reader)
          }
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          enterpriseAccountIdsUserIsMemberOf = setOfStringAdapter.fromJson(reader)
          if (enterpriseAccountIdsUserIsMemberOf == null) {
              throw Util.unexpectedNull("enterpriseAccountIdsUserIsMemberOf",
                  "enterpriseAccountIdsUserIsMemberOf", reader)
          }
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          adminFlags = adminFlagsAdapter.fromJson(reader)
          if (adminFlags == null) {
              throw Util.unexpectedNull("adminFlags", "adminFlags", reader)
          }
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the unrecognised name and its whole value, nested objects included, are consumed
          // so the loop stays aligned on the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With all fourteen bits cleared, -1 (0xffffffff) becomes 0xffffc000. Every variable was then
    // assigned a non-null value, so the !! below cannot throw.
    if (mask0 == 0xffffc000.toInt()) {
      // Every property was present in the JSON, so no defaults are needed.
      return ModelBridgeMobileSession(
          originatingUserRecord!!,
          unseenNotificationCount!!,
          secretSocketId!!,
          socketServerBaseUrl!!,
          workspaceRecordsById!!,
          applicationRecordsById!!,
          usersById!!,
          groupsById!!,
          groupIdsThisSessionUserIsMemberOf!!,
          enabledFeatureNames!!,
          enabledEnterpriseFeatureNames!!,
          constants!!,
          enterpriseAccountIdsUserIsMemberOf!!,
          adminFlags!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST", "RemoveExplicitTypeArguments")
      val localConstructor: Constructor<ModelBridgeMobileSession> = this.constructorRef ?:
          ModelBridgeMobileSession::class.java.getDeclaredConstructor(SessionUser::class.java,
              Int::class.javaPrimitiveType, String::class.java, String::class.java, Map::class.java,
              Map::class.java, Map::class.java, Map::class.java, Set::class.java, List::class.java,
              EnabledEnterpriseFeatureNames::class.java, MobileSession.ConstantContainer::class.java,
              Set::class.java, AdminFlags::class.java, Integer.TYPE,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The arguments are the fourteen values, then mask0, then null for the
      // DefaultConstructorMarker slot. For example, JSON that lacks only adminFlags leaves mask0
      // at 0xffffe000, with bit 13 set, so adminFlags is passed as null and the set bit tells the
      // defaults constructor to use that parameter's default. The Map, Set and List classes in the
      // lookup above are the JVM forms of Kotlin's mutable and read-only collection types, and
      // Integer.TYPE is the int mask parameter.
      return localConstructor.newInstance(
          originatingUserRecord,
          unseenNotificationCount,
          secretSocketId,
          socketServerBaseUrl,
          workspaceRecordsById,
          applicationRecordsById,
          usersById,
          groupsById,
          groupIdsThisSessionUserIsMemberOf,
          enabledFeatureNames,
          enabledEnterpriseFeatureNames,
          constants,
          enterpriseAccountIdsUserIsMemberOf,
          adminFlags,
          mask0,
          null
      )
    }
  }

  /**
   * Moshi calls toJson with a nullable value, but this adapter rejects null. A nullable session
   * has to be written through nullSafe().
   */
  public override fun toJson(writer: JsonWriter, `value`: ModelBridgeMobileSession?): Unit {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Properties are written in the same order as options. Reading matches keys by name, so this
    // order only fixes the layout of the output.
    writer.beginObject()
    writer.name("originatingUserRecord")
    // Each value goes to the adapter built for its declared type, which also writes any nested
    // objects.
    sessionUserAdapter.toJson(writer, `value`.originatingUserRecord)
    writer.name("unseenNotificationCount")
    intAdapter.toJson(writer, `value`.unseenNotificationCount)
    writer.name("secretSocketId")
    // The two socket strings go through the same shared stringAdapter.
    stringAdapter.toJson(writer, `value`.secretSocketId)
    writer.name("socketServerBaseUrl")
    stringAdapter.toJson(writer, `value`.socketServerBaseUrl)
    writer.name("workspaceRecordsById")
    // The four maps are written as JSON objects keyed by their string ids.
    mutableMapOfStringModelBridgeWorkspaceAdapter.toJson(writer, `value`.workspaceRecordsById)
    writer.name("applicationRecordsById")
    mutableMapOfStringModelBridgeApplicationAdapter.toJson(writer, `value`.applicationRecordsById)
    writer.name("usersById")
    mutableMapOfStringBasicUserAdapter.toJson(writer, `value`.usersById)
    writer.name("groupsById")
    mutableMapOfStringUserGroupAdapter.toJson(writer, `value`.groupsById)
    writer.name("groupIdsThisSessionUserIsMemberOf")
    // The membership set and the feature-name list are written as JSON arrays.
    mutableSetOfStringAdapter.toJson(writer, `value`.groupIdsThisSessionUserIsMemberOf)
    writer.name("enabledFeatureNames")
    listOfStringAdapter.toJson(writer, `value`.enabledFeatureNames)
    writer.name("enabledEnterpriseFeatureNames")
    // The enterprise feature names, constants and admin flags are each written as a nested value
    // by their own adapters.
    enabledEnterpriseFeatureNamesAdapter.toJson(writer, `value`.enabledEnterpriseFeatureNames)
    writer.name("constants")
    constantContainerAdapter.toJson(writer, `value`.constants)
    writer.name("enterpriseAccountIdsUserIsMemberOf")
    // This read-only set uses a different adapter from the mutable set above, because its declared
    // type is Set rather than MutableSet.
    setOfStringAdapter.toJson(writer, `value`.enterpriseAccountIdsUserIsMemberOf)
    writer.name("adminFlags")
    adminFlagsAdapter.toJson(writer, `value`.adminFlags)
    // Closes the object that beginObject opened. Unlike fromJson, nothing here uses the mask or
    // the cached constructor.
    writer.endObject()
  }
}
