package com.example.csread.eventbus.otto;

import com.squareup.otto.Bus;

/**
 * Otto总线
 */
public class MainThreadBus extends Bus {
}
