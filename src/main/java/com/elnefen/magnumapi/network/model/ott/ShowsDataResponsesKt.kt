package com.elnefen.magnumapi.network.model.ott
