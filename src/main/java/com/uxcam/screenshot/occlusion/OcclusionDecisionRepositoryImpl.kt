/*
 * Keeps occlusion rules from three sources (API, manual, config) in one State held in an
 * AtomicReference, and answers for each screen which full-screen and which view-level occlusion
 * applies. Every insert, remove and clear goes through mutate, which copies the affected
 * SourceStore, edits the copy and swaps in a new State with compare-and-set, so a reader sees
 * either the old rules or the whole new batch. resolve and asDebugString each read one snapshot
 * and walk the sources in the same order, checking per-screen entries before defaults and picking
 * by the priority lists in the companion object. Full-screen and view-level rules live in separate
 * maps, so each kind is resolved without looking at the other.
 */
package com.uxcam.screenshot.occlusion

import java.util.EnumMap
import java.util.concurrent.atomic.AtomicReference

/**
 * Thread-safe, lock-free single repo for API, manual, and config occlusion.
 * Resolve order per [ScreenId]:
 * 1) API (screen -> default)
 * 2) Manual (screen)
 * 3) Config (screen -> default)
 *
 * Full-screen precedence: OVERLAY > BLUR > transform (AI_TEXT)
 * View-level: OCCLUDE_ALL_TEXT_FIELDS
 *
 * NAVIGATION-SAFE:
 * - Default rules can/do exclude the current screen, but exclusions do NOT erase per-screen rules.
 * - Per-screen rules always take priority; defaults are considered only if no per-screen rule applies.
 * - Defaults and per-screen rules for the same type can coexist in the same source; resolution is done
 *   one source at a time (API first, then Manual, then Config), with per-screen beating default within
 *   that source (full-screen and view-level logic are independent).
 */
internal class OcclusionDecisionRepositoryImpl : OcclusionDecisionRepository {
  /**
   * A default full-screen rule together with the screens it must skip; the exclusions only gate
   * this default and never touch per-screen entries.
   */
  data class DefaultFullRule(
    val kind: FullScreenOcclusion,
    val excluded: Set<ScreenId>,
  )

  /**
   * View-level counterpart of DefaultFullRule, with the same exclusion behaviour.
   */
  data class DefaultViewRule(
    val kind: ViewLevelOcclusion,
    val excluded: Set<ScreenId>,
  )

  /**
   * All rules from one source: per-screen maps keyed by screen, then by type, plus one default per
   * type, kept apart for full-screen and view-level kinds.
   */
  data class SourceStore(
    val screenFull: MutableMap<ScreenId, EnumMap<OcclusionType, FullScreenOcclusion>> = HashMap(),
    val defaultFull: EnumMap<OcclusionType, DefaultFullRule> = EnumMap(OcclusionType::class.java),
    val screenView: MutableMap<ScreenId, EnumMap<OcclusionType, ViewLevelOcclusion>> = HashMap(),
    val defaultView: EnumMap<OcclusionType, DefaultViewRule> = EnumMap(OcclusionType::class.java),
  ) {
    /**
     * Empties all four maps in place.
     */
    fun clear() {
      screenFull.clear()
      defaultFull.clear()
      screenView.clear()
      defaultView.clear()
    }

    /**
     * Duplicates the outer maps and each per-screen EnumMap, so editing the copy's per-screen
     * entries leaves the published State untouched; the default rule values themselves are carried
     * over, not rebuilt.
     */
    fun copy(): SourceStore =
      SourceStore(
        screenFull = HashMap(screenFull.mapValues { EnumMap(it.value) }),
        defaultFull = EnumMap(defaultFull),
        screenView = HashMap(screenView.mapValues { EnumMap(it.value) }),
        defaultView = EnumMap(defaultView),
      )
  }

  /**
   * Holds one store per source; a new State replaces the old one on every change rather than being
   * edited.
   */
  data class State(
    val api: SourceStore = SourceStore(),
    val manual: SourceStore = SourceStore(),
    val config: SourceStore = SourceStore(),
  )

  /**
   * The only mutable field; every write replaces the whole State through mutate.
   */
  private val state = AtomicReference(State())

  // Apply helpers -----------------------------------------------------------
  private fun applyDefaultRule(
    store: SourceStore,
    rule: DefaultRule,
  ) {
    /**
     * Replaces any earlier default of the same type, including its exclusion set, so excluding
     * screen A and then screen B in two separate rules leaves only B excluded.
     */
    when (val kind = rule.kind) {
      is FullScreenOcclusion -> store.defaultFull[kind.type] = DefaultFullRule(kind, rule.excluded)
      is ViewLevelOcclusion -> store.defaultView[kind.type] = DefaultViewRule(kind, rule.excluded)
    }
  }

  // Shared applier used by applyFrom* APIs -----------------------------------
  internal fun applyRule(
    store: SourceStore,
    rule: OcclusionRule,
  ) {
    // Routes a rule by its scope; the kind is then routed to the full-screen or view-level maps.
    when (rule) {
      is ScreenRule -> applyScreenRule(store, rule)
      is DefaultRule -> applyDefaultRule(store, rule)
    }
  }

  private fun applyScreenRule(
    store: SourceStore,
    rule: ScreenRule,
  ) {
    // getOrPut creates the screen's map on first use; each screen holds at most one rule per type,
    // so a later rule of the same type overwrites the earlier one.
    when (val t = rule.kind) {
      is FullScreenOcclusion ->
        store.screenFull
          .getOrPut(rule.screen) { EnumMap(OcclusionType::class.java) }[t.type] = t
      is ViewLevelOcclusion ->
        store.screenView
          .getOrPut(rule.screen) { EnumMap(OcclusionType::class.java) }[t.type] = t
    }
  }

  /**
   * Compare-and-set retry loop: if another thread swapped state after cur was read, transform runs
   * again on the newer value, so a transform may run more than once and must only build a new
   * State from its input.
   */
  private fun mutate(transform: (State) -> State) {
    while (true) {
      val cur = state.get()
      val next = transform(cur)
      if (state.compareAndSet(cur, next)) break
    }
  }

  /**
   * A null screen targets the default of that type; otherwise only that screen's entry is removed,
   * and the screen's map is dropped once it is empty. A type in neither priority list changes
   * nothing.
   */
  private fun removeRule(
    store: SourceStore,
    type: OcclusionType,
    screen: ScreenId?,
  ) {
    if (screen != null) {
      if (isFullScreenType(type)) {
        store.screenFull[screen]?.remove(type)
        if (store.screenFull[screen]?.isEmpty() == true) store.screenFull.remove(screen)
      }
      if (isViewLevelType(type)) {
        store.screenView[screen]?.remove(type)
        if (store.screenView[screen]?.isEmpty() == true) store.screenView.remove(screen)
      }
    } else {
      if (isFullScreenType(type)) store.defaultFull.remove(type)
      if (isViewLevelType(type)) store.defaultView.remove(type)
    }
  }

  private fun resolveFullScreen(
    snapshot: State,
    p: ScreenId,
  ): FullScreenOcclusion? {
    // The first source that yields any full-screen result wins outright; a later source is
    // consulted only when every earlier one yields nothing for this screen.
    resolveFullScreenForSource(snapshot.api, p)?.let { return it }
    resolveFullScreenForSource(snapshot.manual, p)?.let { return it }
    resolveFullScreenForSource(snapshot.config, p)?.let { return it }
    return null
  }

  private fun resolveViewLevel(
    snapshot: State,
    p: ScreenId,
  ): ViewLevelOcclusion? {
    // Same source order as resolveFullScreen, applied to view-level rules only.
    resolveViewLevelForSource(snapshot.api, p)?.let { return it }
    resolveViewLevelForSource(snapshot.manual, p)?.let { return it }
    resolveViewLevelForSource(snapshot.config, p)?.let { return it }
    return null
  }

  /**
   * Picks this source's full-screen occlusion for screen p, or null. Example: with a per-screen
   * BLUR for screen A and a default OVERLAY, A gets BLUR because the defaults are skipped; screen
   * B gets OVERLAY unless B is in that default's exclusions.
   */
  private fun resolveFullScreenForSource(
    src: SourceStore,
    p: ScreenId,
  ): FullScreenOcclusion? {
    val available = EnumMap<OcclusionType, FullScreenOcclusion>(OcclusionType::class.java)

    // Per-screen (specific) rules take absolute priority within this source
    src.screenFull[p]?.let { available.putAll(it) }

    // Defaults apply only if no per-screen rules were found in this source
    if (available.isEmpty) {
      for ((t, d) in src.defaultFull) {
        // A screen in a default's excluded set simply gets no entry from that default; other
        // defaults of other types can still apply.
        if (p !in d.excluded) available[t] = d.kind
      }
    }

    // Priority order is OVERLAY, then BLUR, then AI_TEXT, so a screen carrying both BLUR and
    // AI_TEXT resolves to BLUR.
    for (t in FULL_PRIORITY) {
      available[t]?.let { return it }
    }
    return null
  }

  /**
   * Same per-screen-before-default logic as resolveFullScreenForSource, over the view-level maps
   * and VIEW_PRIORITY.
   */
  private fun resolveViewLevelForSource(
    src: SourceStore,
    p: ScreenId,
  ): ViewLevelOcclusion? {
    val available = EnumMap<OcclusionType, ViewLevelOcclusion>(OcclusionType::class.java)

    // Per-screen (specific) rules take absolute priority within this source
    src.screenView[p]?.let { available.putAll(it) }

    // Defaults apply only if no per-screen rules were found in this source
    if (available.isEmpty) {
      for ((t, d) in src.defaultView) {
        if (p !in d.excluded) available[t] = d.kind
      }
    }

    for (t in VIEW_PRIORITY) {
      available[t]?.let { return it }
    }
    return null
  }

  // Inserters ---------------------------------------------------------------
  override fun applyFromApi(rules: List<OcclusionRule>) {
    // The whole list is applied to one copy inside a single mutate, so a resolve never sees part
    // of a batch; later rules in the list overwrite earlier ones of the same type and scope.
    mutate {
      it.copy(
        api =
          it.api.copy().also { st ->
            for (rule in rules) applyRule(st, rule)
          },
      )
    }
  }

  override fun applyFromConfig(rules: List<OcclusionRule>) {
    mutate {
      it.copy(
        config =
          it.config.copy().also { st ->
            for (rule in rules) applyRule(st, rule)
          },
      )
    }
  }

  /**
   * Single-rule variant; a failed compare-and-set makes it copy the store again and reapply the
   * rule.
   */
  override fun applyFromApi(rule: OcclusionRule) {
    mutate { it.copy(api = it.api.copy().also { st -> applyRule(st, rule) }) }
  }

  override fun applyFromConfig(rule: OcclusionRule) {
    mutate { it.copy(config = it.config.copy().also { st -> applyRule(st, rule) }) }
  }

  /**
   * Only takes ScreenRule, so through these methods the manual store never gains defaults.
   */
  override fun applyFromManual(rule: ScreenRule) {
    mutate { it.copy(manual = it.manual.copy().also { st -> applyRule(st, rule) }) }
  }

  // Removers ----------------------------------------------------------------
  override fun removeFromApi(
    type: OcclusionType,
    screen: ScreenId?,
  ) {
    // A null screen removes the API default for the type; a non-null screen removes only that
    // screen's entry.
    mutate { it.copy(api = it.api.copy().also { st -> removeRule(st, type, screen) }) }
  }

  override fun removeFromConfig(
    type: OcclusionType,
    screen: ScreenId?,
  ) {
    mutate { it.copy(config = it.config.copy().also { st -> removeRule(st, type, screen) }) }
  }

  override fun removeFromManual(
    type: OcclusionType,
    screen: ScreenId,
  ) {
    // The screen is non-null here, matching manual rules being per-screen only.
    mutate { it.copy(manual = it.manual.copy().also { st -> removeRule(st, type, screen) }) }
  }

  // Clear-alls --------------------------------------------------------------
  override fun clearApi() {
    // Replaces the source with an empty store instead of calling SourceStore.clear, so snapshots
    // already read by other threads keep their rules.
    mutate { it.copy(api = SourceStore()) }
  }

  override fun clearConfig() {
    mutate { it.copy(config = SourceStore()) }
  }

  override fun clearManual() {
    mutate { it.copy(manual = SourceStore()) }
  }

  // Resolve -----------------------------------------------------------------
  override fun resolve(screen: ScreenId): OcclusionDecision {
    // Both halves are resolved from the same snapshot, so a concurrent change cannot mix old
    // full-screen and new view-level rules.
    val s = state.get()
    val full = resolveFullScreen(s, screen)
    val view = resolveViewLevel(s, screen)
    return OcclusionDecision(full, view)
  }

  override fun asDebugString(screen: ScreenId): String {
    // Describes the winning full-screen rule: which source, whether it came from a screen entry or
    // a default, its type and its effect.
    data class FullInfo(
      val source: Source,
      val scope: String,
      val type: OcclusionType,
      val effect: Effect,
      val excludedCount: Int? = null,
    )

    data class ViewInfo(
      val source: Source,
      val scope: String,
      val type: OcclusionType,
      val excludedCount: Int? = null,
    )

    // Walks the sources in the same order as resolve, checking the screen entry before defaults
    // within each source.
    fun fullInfo(
      s: State,
      p: ScreenId,
    ): FullInfo? {
      val orders =
        listOf(Source.API to s.api, Source.MANUAL to s.manual, Source.CONFIG to s.config)
      for ((src, store) in orders) {
        // screen
        store.screenFull[p]?.let { map ->
          FULL_PRIORITY.firstOrNull { it in map }?.let { t ->
            val eff =
              when (t) {
                // OVERLAY and BLUR hide the screen, while AI_TEXT is reported as a transform.
                OcclusionType.OVERLAY, OcclusionType.BLUR -> Effect.BLOCKING
                OcclusionType.AI_TEXT -> Effect.TRANSFORM
                else -> Effect.BLOCKING
              }
            return FullInfo(src, "screen", t, eff, null)
          }
        }
        // default
        if (store.defaultFull.isNotEmpty()) {
          // Rebuilds the defaults that are not excluded for p, as resolveFullScreenForSource does.
          val m =
            EnumMap<OcclusionType, FullScreenOcclusion>(OcclusionType::class.java).apply {
              for ((t, rule) in store.defaultFull) if (p !in rule.excluded) put(t, rule.kind)
            }
          FULL_PRIORITY.firstOrNull { it in m }?.let { t ->
            val eff =
              when (t) {
                OcclusionType.OVERLAY, OcclusionType.BLUR -> Effect.BLOCKING
                OcclusionType.AI_TEXT -> Effect.TRANSFORM
                else -> Effect.BLOCKING
              }
            // Reports how many screens the winning default excludes; a screen-scoped result
            // carries no count.
            val cnt = store.defaultFull[t]?.excluded?.size
            return FullInfo(src, "default", t, eff, cnt)
          }
        }
      }
      return null
    }

    // View-level counterpart of fullInfo, with no effect field.
    fun viewInfo(
      s: State,
      p: ScreenId,
    ): ViewInfo? {
      val orders =
        listOf(Source.API to s.api, Source.MANUAL to s.manual, Source.CONFIG to s.config)
      for ((src, store) in orders) {
        store.screenView[p]?.let { map ->
          VIEW_PRIORITY.firstOrNull { it in map }?.let { t ->
            return ViewInfo(src, "screen", t, null) // screen-only => no count
          }
        }
        if (store.defaultView.isNotEmpty()) {
          val m =
            EnumMap<OcclusionType, ViewLevelOcclusion>(OcclusionType::class.java).apply {
              for ((t, rule) in store.defaultView) if (p !in rule.excluded) put(t, rule.kind)
            }
          VIEW_PRIORITY.firstOrNull { it in m }?.let { t ->
            val cnt = store.defaultView[t]?.excluded?.size
            return ViewInfo(src, "default", t, cnt)
          }
        }
      }
      return null
    }

    // One snapshot feeds both lookups, as in resolve.
    val s = state.get()
    val full = fullInfo(s, screen)
    val view = viewInfo(s, screen)

    val fullTxt =
      full?.let {
        buildString {
          append("source=").append(it.source)
          append(", scope=").append(it.scope)
          append(", type=").append(it.type)
          append(", effect=").append(it.effect)
          // The count is appended only for default-scoped results.
          it.excludedCount?.let { append(", excludedCount=").append(it) }
        }
      } ?: "none"

    val viewTxt =
      view?.let {
        buildString {
          append("source=").append(it.source)
          append(", scope=").append(it.scope)
          append(", type=").append(it.type)
          it.excludedCount?.let { append(", excludedCount=").append(it) }
        }
      } ?: "none"

    // With no rule of either kind the result has the form screen=<key> | full={none} |
    // view={none}.
    return "screen=${screen.key} | full={$fullTxt} | view={$viewTxt}"
  }

  companion object {
    /**
     * List order sets precedence; the lists also decide whether removeRule treats a type as
     * full-screen, view-level or neither.
     */
    private val FULL_PRIORITY = listOf(OcclusionType.OVERLAY, OcclusionType.BLUR, OcclusionType.AI_TEXT)
    private val VIEW_PRIORITY = listOf(OcclusionType.OCCLUDE_ALL_TEXT_FIELDS)

    private fun isFullScreenType(type: OcclusionType): Boolean = type in FULL_PRIORITY

    private fun isViewLevelType(type: OcclusionType): Boolean = type in VIEW_PRIORITY
  }
}
