package es.misavik.domain

import android.content.Context

class GetBuscarItemAllUserCase(context: Context): RestClient(context)
