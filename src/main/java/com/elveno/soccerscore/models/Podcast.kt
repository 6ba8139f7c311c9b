package com.elveno.soccerscore.models
