package es.misavik.presentation.common

import es.misavik.presentation.view.feature.workermistake.model.WorkerFromMistake

/**
 * WorkermistakeAdapter calls this with the worker of the clicked row.
 */
interface onMistakeWorkerClickListener {
    fun onMistakeWorkerClickListener(item: WorkerFromMistake)
}
