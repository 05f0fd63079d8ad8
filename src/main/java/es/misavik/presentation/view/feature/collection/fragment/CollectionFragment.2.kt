package es.misavik.presentation.view.feature.collection.fragment

import android.media.MediaPlayer
import android.util.Log
import android.view.View
import es.misavik.R
import es.misavik.databinding.FragmentCollectionBinding
import es.misavik.presentation.base.BaseFragment
import es.misavik.presentation.common.DataMessageSalix
import es.misavik.presentation.view.component.CustomDialog
import es.misavik.presentation.view.component.CustomDialogList
import es.misavik.presentation.view.feature.sacador.model.CollectionVO
import es.misavik.presentation.view.feature.sacador.model.SaleVO

/**
 * Picking screen for one collection: loads its tickets and reacts to each view-model result,
 * mostly by hiding the progress splash and showing a sound message.
 */
class CollectionFragment :
    BaseFragment<FragmentCollectionBinding, CollectionViewModel>(R.layout.fragment_collection) {

    lateinit var customDialog: CustomDialog
    lateinit var customDialogList: CustomDialogList
    /**
     * Index into sales of the line being checked; used to add its itemFk when an unknown code is
     * reported.
     */
    private var storedPosition = 0

    /**
     * When true, messages from the guarded observers are suppressed. Several observers reset it to
     * false after consuming a result, so one true value silences roughly one pending response.
     */
    private var goBack = false
    /**
     * Only responseCode reads this, and it always resets it, so it mutes a single code check.
     */
    private var goBack2 = false
    /**
     * Set after every extension response, so only the first response reaches the user while it
     * stays true.
     */
    private var goMistakeBack = false

    private var mpok: MediaPlayer? = null
    private var mperror: MediaPlayer? = null
    private lateinit var dataMessageSalix: DataMessageSalix

    private lateinit var collection: CollectionVO
    private lateinit var type : String
    private lateinit var sales : List<SaleVO>
    private lateinit var itemShelvingFkStored : String
    private lateinit var workerFkFromTicket : String

    override fun observeViewModel() {
        viewModel.apply {
            // Runs once when the observers are registered, not on each emission.
            binding.splashProgress.visibility = View.GONE

            collectionTicketList.observe(viewLifecycleOwner) { responseItemVO ->
                if (!responseItemVO.isError) {
                    if (responseItemVO.tickets.isNotEmpty()) {
                        // Assigned only for a non-empty load; the reloads below read
                        // collection.collectionFk and need one such load first.
                        collection = responseItemVO
                        createCollectionList()
                        // Requires the first ticket to have at least one sale.
                        workerFkFromTicket = responseItemVO.tickets[0].sales[0].workerFk
                    } else {
                        // An empty result keeps any previously loaded collection and only shows
                        // 0/0.
                        binding.mainToolbar.toolbarSubtitle.text = "0/0"
                    }
                } else {
                    customDialog
                        .setTitle(getString(R.string.error))
                        .setDescription(responseItemVO.errorMessage)
                        .setOkButton(getString(R.string.accept)) {
                            customDialog.dismiss()
                        }
                        .show()
                }
            }

            responseUsedShelves.observe(viewLifecycleOwner) {
                binding.splashProgress.visibility = View.GONE
                // Reports both outcomes but leaves goBack unchanged.
                if (!goBack) ma.messageWithSound(
                    if (it.isError) it.errorMessage else getString(R.string.savedShelves),
                    it.isError, true
                )
            }

            responseParking.observe(viewLifecycleOwner) {
                binding.splashProgress.visibility = View.GONE
                if (!goBack) {
                    binding.splashProgress.visibility = View.GONE
                    ma.messageWithSound(
                        if (it.isError) it.errorMessage else getString(R.string.Aparcado),
                        it.isError,
                        true
                    )
                }
            }

            responsePrint.observe(viewLifecycleOwner) {
                binding.splashProgress.visibility = View.GONE
                // Successful prints are silent; only errors are reported.
                if (!goBack && it.isError) ma.messageWithSound(
                    it.errorMessage,
                    it.isError,
                    true
                )
            }

            responseSplit.observe(viewLifecycleOwner) {
                binding.splashProgress.visibility = View.GONE
                if (!goBack) {
                    if (it.isError) {
                        ma.messageWithSound(it.errorMessage, it.isError, true)
                    } else {
                        ma.messageWithSound(getString(R.string.splitOk), it.isError, true)
                        // A successful split refreshes the same way as a successful sale move.
                        responseSaleMoveSuccesful()
                    }
                }
            }

            responseItem_updatePackingShelve.observe(viewLifecycleOwner) {
                binding.splashProgress.visibility = View.GONE
                ma.messageWithSound(
                    if (it.isError) it.errorMessage else getString(R.string.packingSave),
                    it.isError,
                    !it.isError
                )
                // Reload after a saved packing so the list shows the new shelf data.
                if (!it.isError) {
                    viewModel.collectionTicketGet(
                        getData(getUSER()),
                        getData(getPASSWORD()),
                        collection.collectionFk,
                        getData(getSECTORFK()),
                        type
                    )
                }
            }

            responseSaleGroup.observe(viewLifecycleOwner) {
                if (it.isError) {
                    ma.messageWithSound(it.errorMessage, true, true)
                } else {
                    ma.messageWithSound(getString(R.string.previousCollected), false, true)
                    // Shown before the reload; nothing in this observer hides it again.
                    binding.splashProgress.visibility = View.VISIBLE
                    viewModel.collectionTicketGet(
                        getData(getUSER()),
                        getData(getPASSWORD()),
                        collection.collectionFk,
                        getData(getSECTORFK()),
                        type
                    )
                }
            }

            placementSuppleyList.observe(viewLifecycleOwner) {
                binding.splashProgress.visibility = View.GONE
                if (!goBack) printShelvingResult(it)
                goBack = false
            }

            item.observe(viewLifecycleOwner) {
                binding.splashProgress.visibility = View.GONE
                if (!goBack) toastDisponibility(it)
                goBack = false
            }

            responseNew.observe(viewLifecycleOwner) {
                binding.splashProgress.visibility = View.GONE
                if (it.isError) {
                    customDialog
                        .setTitle(getString(R.string.disponibility))
                        .setDescription(getString(R.string.errorCollectionNew) + it.errorMessage)
                        .setKoButton(getString(R.string.close)) {
                            customDialog.dismiss()
                        }
                        .show()
                } else {
                    binding.splashProgress.visibility = View.VISIBLE
                    if (!goBack) {
                        // dataMessageSalix must have been set before a successful responseNew
                        // arrives. The message is sent before the list is reloaded.
                        sendSalixMessage(
                            dataMessageSalix.item, dataMessageSalix.ticket,
                            dataMessageSalix.quantity, dataMessageSalix.personSale
                        )
                        viewModel.collectionTicketGet(
                            getData(getUSER()),
                            getData(getPASSWORD()),
                            collection.collectionFk,
                            getData(getSECTORFK()),
                            type
                        )
                    }
                }
                // Reset on both outcomes, including errors, which are shown even when goBack is
                // true.
                goBack = false
            }

            responseCode.observe(viewLifecycleOwner) {
                binding.splashProgress.visibility = View.GONE
                if (!goBack2) {
                    if (it.isError) {
                        customDialog
                            .setTitle(getString(R.string.error))
                            .setDescription(it.errorMessage)
                            .setKoButton(getString(R.string.close)) {
                                customDialog.dismiss()
                            }
                            .show()
                    } else {
                        // A matching scan closes the dialog, plays the OK sound and continues with
                        // the shelving stored before the check.
                        if (checkItemScan(it.response)) {
                            scanRequest()
                            customDialogList.dismiss()
                            mpok?.start()
                            onQuantityOfShelvingSelected(itemShelvingFkStored)
                        } else {
                            var valueToSend = customDialogList.getValueTwo()
                            // Cleared so the next scan starts from an empty field.
                            customDialogList.setValueTwo("")
                            var messageError = ""
                            // An empty response means the code is unknown. Only this case is
                            // logged through debug_add.
                            if (it.response.isEmpty()) {
                                // The logged value is code-itemFk-userFk, e.g. "8412-305-77" for
                                // code 8412, item 305 and user 77.
                                valueToSend += "-" + sales[storedPosition].itemFk + "-" + getData(getUSERFK())
                                messageError = getString(R.string.codeNotExist)
                                showErrorMessage(messageError)
                                viewModel.debug_add(
                                    getData(getUSER()),
                                    getData(getPASSWORD()),
                                    "buy_deletedFromApp",
                                    valueToSend
                                )
                            } else {
                                // The code exists but matches no line of this sale, so nothing is
                                // logged.
                                messageError = getString(R.string.lineNotExist)
                                showErrorMessage(messageError)
                            }
                            // The error sound plays for both mismatch cases, but not for an error
                            // response.
                            mperror?.start()
                        }
                    }
                }
                goBack2 = false
            }

            responseMissingTrash.observe(viewLifecycleOwner) {
                if (!goBack) {
                    if (it.isError) {
                        ma.messageWithSound(it.errorMessage, true, true)
                    } else {
                        missingTrashSuccesful()
                    }
                }
            }

            responseIncQuantity.observe(viewLifecycleOwner) {
                if (it.isError) {
                    ma.messageWithSound(it.errorMessage, true, true)
                } else {
                    if (!goBack) {
                        incresaseSuccesful()
                    } else {
                        // goBack is reset only on success; errors always show.
                        goBack = false
                    }
                }
            }

            responseSaleMistakeAdd.observe(viewLifecycleOwner) {
                if (!goBack) {
                    if (it.isError) ma.messageWithSound(
                        it.errorMessage,
                        true,
                        true
                    ) else {
                        ma.messageWithSound(
                            getString(R.string.errorRegistered),
                            false,
                            false
                        )
                        // Mutes the next goBack-guarded response until one of the resetting
                        // observers clears it.
                        goBack = true
                    }
                }
            }

            responseSaleMove.observe(viewLifecycleOwner) {
                if (it.isError) {
                    ma.messageWithSound(it.errorMessage, true, true)
                } else {
                    if (!goBack) {
                        responseSaleMoveSuccesful()
                    }
                    // Reset only on success; an error leaves goBack as it was.
                    goBack = false
                }
            }

            responseGetExtensionFromUserId.observe(viewLifecycleOwner) {
                binding.splashProgress.visibility = View.GONE
                if (it.isError) {
                    if (!goMistakeBack) {
                        ma.messageWithSound(
                            getString(R.string.noSIP) + it.errorMessage + getString(R.string.user) +
                                    workerFkFromTicket, true, true
                        )
                    }
                } else {
                    if (!goMistakeBack) {
                        callPicker(it.response)
                    }
                }
                goMistakeBack = true
            }

            mistakeList.observe(viewLifecycleOwner) { mistakeList ->
                mistakeList.parentList = mistakeList.parentList.filterWhen(getData(getDEVELOPER()).equals("FALSE"), 2)
                Log.e("------------------", mistakeList.parentList.toString())
                this@CollectionFragment.onMistakeListSelected(
                    mistakeList
                )
            }

            responsecheckfully.observe(viewLifecycleOwner) {
                binding.splashProgress.visibility = View.GONE
                customDialog
                    .setTitle(getString(R.string.information))
                    .setCancelButton(getString(R.string.close))
                    .setDescription(if (it.isError) it.errorMessage else getString(R.string.successfullyupdated))
                    .show()
            }

            responseCollectionUnchecked.observe(viewLifecycleOwner) {
                binding.splashProgress.visibility = View.GONE
                customDialog
                    .setTitle(getString(R.string.attention))
                    .setCancelButton(getString(R.string.close))
                    .setDescription("Se desmarcará la colección ${it.getId()}", true)
                    .setKoButton("Desmarcar", object : ClickDialogAction() {
                        override fun onClick() {
                            // The collection is unchecked only when the user confirms, using the
                            // id from this response.
                            viewModel.collectionUnchecked(it.getId())
                        }
                    }).show()
            }

            // These results need no message; the observers only end the loading state.
            responseDel.observe(viewLifecycleOwner) {
                binding.splashProgress.visibility = View.GONE
            }

            responseItemShelvingUpdate.observe(viewLifecycleOwner) {
                binding.splashProgress.visibility = View.GONE
            }

            responseSaleReplace.observe(viewLifecycleOwner) {
                binding.splashProgress.visibility = View.GONE
            }

            responseSaleTracking_mark.observe(viewLifecycleOwner) {
                binding.splashProgress.visibility = View.GONE
            }

            responseItemShelvingSaleSupplyAdd.observe(viewLifecycleOwner) {
                binding.splashProgress.visibility = View.GONE
            }

            responseSalixMessage.observe(viewLifecycleOwner) {
                binding.splashProgress.visibility = View.GONE
            }
        }
    }

}
