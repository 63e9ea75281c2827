package com.elnefen.magnumapi.network.magnum
