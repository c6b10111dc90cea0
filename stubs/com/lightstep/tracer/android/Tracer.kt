// Stand-in for com.lightstep.tracer.android.Tracer of the Lightstep Android Tracer, which no registry serves.
// Holds what LightstepTracerWrapper builds it with; it sends no spans to the outside service.
package com.lightstep.tracer.android

import android.content.Context
import com.lightstep.tracer.shared.Options

class Tracer(val context: Context, val options: Options)
