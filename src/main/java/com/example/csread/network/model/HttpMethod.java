/*
 * Names the HTTP methods GET, POST, PUT and DELETE as an enum.
 */
package com.example.csread.network.model;

public enum HttpMethod {
    GET, POST, PUT, DELETE
}
