package o

/**
 * Busy stays set from here until markReadyJob clears it.
 */
internal suspend fun LayoutJobs.attachLayoutJob() {
    setBusy(true)

    Logger.debug(LayoutJobs.tags.tag(), "Attach layout ${jobs.job.hashCode()}")

    jobs.prepare()
    jobs.runJob {
        Logger.debug(
            LayoutJobs.tags.tag(),
            "In attach rendering lock ${jobs.job.hashCode()}",
        )

        // The lock is taken before the render node is attached.
        acquireLock()

        layoutView?.attachRenderNode()

        // Pass the current hover target on to the view
        input.hover?.target?.let { layoutView?.updateHover(it) }

        // Attach the view to its own renderer, or else to the one its parent finds
        layoutView?.let { view ->
            (view.renderer ?: view.parent?.findRenderer())?.attach(view)
        }

        // Rendering starts only after the view has been handed to a renderer.
        renderJobs.start()
    }
}
